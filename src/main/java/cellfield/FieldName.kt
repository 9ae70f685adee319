package cellfield

/**
 * Objects don't override equals, so matching is by identity; two objects sharing a name string
 * still differ.
 */
sealed class FieldName(val name: String) {

    sealed class DeviceInfo(name: String) : FieldName(name) {
        object IsRoaming : DeviceInfo("IsRoaming")
        object NetworkOperator : DeviceInfo("NetworkOperator")
        object NetworkOperatorName : DeviceInfo("NetworkOperatorName")
        object NetworkCountryIso : DeviceInfo("NetworkCountryIso")
        object NetworkType : DeviceInfo("NetworkType")
        object SimCountryIso : DeviceInfo("SimCountryIso")
        object SimOperator : DeviceInfo("SimOperator")
        object SimOperatorName : DeviceInfo("SimOperatorName")
        object DeviceSoftwareVersion : DeviceInfo("DeviceSoftwareVersion")
    }

    /**
     * Prefixes stack: GsmSignal.Rssi's name is "signal_gsm_Rssi", NrSignal.SsRsrp's is
     * "signal_nr_SsRsrp".
     */
    sealed class Signal(s: String) : FieldName("signal_$s") {

        sealed class GsmSignal(s: String) : Signal("gsm_$s") {
            object TimingAdvance : GsmSignal("TimingAdvance")
            object Rssi : GsmSignal("Rssi")
            object BitErrorRate : GsmSignal("BitErrorRate")
        }

        sealed class CdmaSignal(s: String) : Signal("cdma_$s") {
            object EcNo : CdmaSignal("EcNo")
        }

        sealed class NrSignal(s: String) : Signal("nr_$s") {
            object CsiCqiReport : NrSignal("CsiCqiReport")
            object CsiCqiTableIndex : NrSignal("CsiCqiTableIndex")
            object CsiRsrp : NrSignal("CsiRsrp")
            object CsiRsrq : NrSignal("CsiRsrq")
            object CsiSinr : NrSignal("CsiSinr")
            object SsRsrp : NrSignal("SsRsrp")
            object SsRsrq : NrSignal("SsRsrq")
            object SsSinr : NrSignal("SsSinr")
        }
    }

    /**
     * CellInfo and its nested groups add no prefix, so Bsic's name is just "BSIC".
     */
    sealed class CellInfo(name: String) : FieldName(name) {

        object ConnectionStatus : CellInfo("ConnectionStatus")

        sealed class GsmChannel(s: String) : CellInfo(s) {
            object Arfcn : GsmChannel("ARFCN")
            object Bsic : GsmChannel("BSIC")
        }

        sealed class UmtsChannel(s: String) : CellInfo(s) {
            object Uarfcn : UmtsChannel("UARFCN")
            object Psc : UmtsChannel("PSC")
        }

        sealed class LteChannel(s: String) : CellInfo(s) {
            object Earfcn : LteChannel("EARFCN")
            object Pci : LteChannel("PCI")
        }

        sealed class CellPosition(s: String) : CellInfo(s) {
            object BaseStationId : CellPosition("BaseStationId")
            object SystemId : CellPosition("SystemID")
            object NetworkId : CellPosition("NetworkId")
            object Longitude : CellPosition("Longitude")
            object Latitude : CellPosition("Latitude")
        }

        sealed class WcdmaCell(s: String) : CellInfo(s) {
            object Cpid : WcdmaCell("Cpid")
            /**
             * Name differs from UmtsChannel.Uarfcn's "UARFCN" only by case, so only case-sensitive
             * name comparisons keep them apart.
             */
            object Uarfcn : WcdmaCell("Uarfcn")
            object MobileNetworkOperator : WcdmaCell("MobileNetworkOperator")
        }

        sealed class NrCell(s: String) : CellInfo(s) {
            object Nrarfcn : NrCell("Nrarfcn")
            /**
             * Its name "Nr_Pci" differs from LteChannel.Pci's "PCI".
             */
            object NrPci : NrCell("Nr_Pci")
        }
    }

    sealed class CellIdentity(name: String) : FieldName(name) {
        object MCC : CellIdentity("MCC")
        object MNC : CellIdentity("MNC")
        object CidCi : CellIdentity("CID_CI")
        object LacTac : CellIdentity("LAC_TAC")
        object OperatorAlphaLong : CellIdentity("OperatorAlphaLong")
        object OperatorAlphaShort : CellIdentity("OperatorAlphaShort")
    }

    /**
     * CellField.toString prints this name, e.g. "Field(id=signal_cdma_EcNo, value=3)".
     */
    override fun toString(): String = name
}

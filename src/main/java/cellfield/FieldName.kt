/*
 * Declares the keys that CellField values are stored under. Every leaf is a singleton object whose
 * name string is built by passing a suffix up the constructor chain, and toString returns that
 * string. Groups nest sealed classes so exhaustive whens can branch per group. The many typealias
 * scopes give other spellings for the same objects, so an alias never creates a new key.
 */
package cellfield

/**
 * Objects don't override equals, so matching is by identity; two objects sharing a name string
 * still differ.
 *
 * One sealed hierarchy of 64 leaves, nested as app/cell2/CellFieldLabelMapper's exhaustive whens
 * name them. The group and leaf names do not say what a field is; its name string does, and
 * the groups hold: Status = the device's telephony info, Site = signal
 * (Sector = GSM, Neighbour = CDMA, Timing = NR), Network = cell info (Operator = connection
 * status, Technology = GSM channel, Bid = UMTS channel, Pci = LTE channel, Cell = CDMA position,
 * Mcc = TD-SCDMA cell, Rsrp = NR cell), Meta = cell identity. The top-level objects in this
 * package are leaves of Pci, Sector, Neighbour and Rsrp. Other callers' names are aliases, below and in
 * FieldNameAliases.kt.
 */
sealed class FieldName(val name: String) {

    /**
     * Status leaves pass their string straight to FieldName, so each name is the bare string; for
     * example, Registered is "IsRoaming".
     */
    sealed class Status(name: String) : FieldName(name) {
        /**
         * Also reachable as Network.Roaming, Telephony.IsRoaming, Known.Field1 and
         * Known.RoamingField, and all four are this one object.
         */
        object Registered : Status("IsRoaming")
        object Detected : Status("NetworkOperator")
        object History : Status("NetworkOperatorName")
        object Ber : Status("NetworkCountryIso")
        object Rxlev : Status("NetworkType")
        object Snr : Status("SimCountryIso")
        object Cqi : Status("SimOperator")
        object Rat : Status("SimOperatorName")
        /**
         * The only Status leaf without an alias in Known; it is reached as Network.Timestamp or
         * Telephony.SoftwareVersion.
         */
        object Band : Status("DeviceSoftwareVersion")
    }

    /**
     * Prefixes stack: Sector.Azimuth's name is "signal_gsm_Rssi", Timing.Lag's is
     * "signal_nr_SsRsrp".
     */
    sealed class Site(s: String) : FieldName("signal_$s") {

        /**
         * Trace for Height: Sector passes "gsm_TimingAdvance" to Site, which passes
         * "signal_gsm_TimingAdvance" to FieldName.
         */
        sealed class Sector(s: String) : Site("gsm_$s") {
            object Height : Sector("TimingAdvance")
            object Azimuth : Sector("Rssi")
            object Tilt : Sector("BitErrorRate")
        }

        sealed class Neighbour(s: String) : Site("cdma_$s") {
            /**
             * Name is "signal_cdma_EcNo"; it is aliased as Signal.Common.EcNo,
             * Neighbour.Position.Distance and Tertiary.SecondGroup.First.
             */
            object Count : Neighbour("EcNo")
        }

        /**
         * Every Timing leaf's name starts with "signal_nr_"; the same eight objects are listed
         * again under Signal.Nr and Neighbour.Identity.
         */
        sealed class Timing(s: String) : Site("nr_$s") {
            object Offset : Timing("CsiCqiReport")
            object Drift : Timing("CsiCqiTableIndex")
            object Jitter : Timing("CsiRsrp")
            object Skew : Timing("CsiRsrq")
            object Delay : Timing("CsiSinr")
            object Lag : Timing("SsRsrp")
            object Gap : Timing("SsRsrq")
            object Span : Timing("SsSinr")
        }
    }

    /**
     * Network and its nested groups add no prefix, so Technology.Rsrq's name is just "BSIC".
     */
    sealed class Network(name: String) : FieldName(name), Secondary {

        /**
         * Sits directly under Network with name "ConnectionStatus"; Secondary.Lead,
         * Channel.ConnectionStatus and Radio.Band all alias it.
         */
        object Operator : Network("ConnectionStatus")

        sealed class Technology(s: String) : Network(s) {
            object Rssi : Technology("ARFCN")
            object Rsrq : Technology("BSIC")
        }

        sealed class Bid(s: String) : Network(s) {
            object Longitude : Bid("UARFCN")
            object Latitude : Bid("PSC")
        }

        /**
         * Level and Rssi, declared in their own files of this package, also extend Pci, so an
         * exhaustive when over Pci needs branches for them besides Earfcn and Tac.
         */
        sealed class Pci(s: String) : Network(s) {
            object Earfcn : Pci("EARFCN")
            object Tac : Pci("PCI")
        }

        /**
         * Radio.Gsm aliases all five leaves here, while LocalId.Cdma picks only Id and Psc, so
         * Lac, Uarfcn and Bsic have no LocalId alias.
         */
        sealed class Cell(s: String) : Network(s) {
            object Id : Cell("BaseStationId")
            object Lac : Cell("SystemID")
            object Psc : Cell("NetworkId")
            object Uarfcn : Cell("Longitude")
            object Bsic : Cell("Latitude")
        }

        sealed class Mcc(s: String) : Network(s) {
            object Mnc : Mcc("Cpid")
            /**
             * Name differs from Bid.Longitude's "UARFCN" only by case, so only case-sensitive
             * name comparisons keep them apart.
             */
            object Sid : Mcc("Uarfcn")
            /**
             * Reached as Identity.Tdscdma.MobileNetworkOperator and as Radio.Tdscdma.Rssi; both
             * are this object named "MobileNetworkOperator".
             */
            object Nid : Mcc("MobileNetworkOperator")
        }

        sealed class Rsrp(s: String) : Network(s) {
            /**
             * Aliased as Identity.Nr.Nrarfcn, Radio.Nr.SsRsrp and LocalId.Nr.First.
             */
            object Ecno : Rsrp("Nrarfcn")
            /**
             * Its name "Nr_Pci" differs from Pci.Tac's "PCI".
             */
            object Rscp : Rsrp("Nr_Pci")
        }

        /** Names that app/cell5 stores fields under (FieldKeyRegistry). */
        typealias Roaming = Status.Registered
        typealias OperatorShortName = Status.Detected
        typealias OperatorName = Status.History
        typealias CountryIso = Status.Ber
        typealias NetworkType = Status.Rxlev
        /**
         * Points at Status.Snr, named "SimCountryIso", while Roaming above points at
         * Status.Registered, named "IsRoaming".
         */
        typealias Registered = Status.Snr
        typealias SimOperator = Status.Cqi
        typealias DataState = Status.Rat
        /**
         * This alias is Status.Band, a different object from Meta.Timestamp ("LAC_TAC"), so the
         * two never compare equal.
         */
        typealias Timestamp = Status.Band
    }

    /**
     * Implementing Primary makes an is FieldName.Primary check true for each Meta leaf, as
     * Network's Secondary does for Network leaves, Level and Rssi included.
     */
    sealed class Meta(name: String) : FieldName(name), Primary {
        object Visibility : Meta("MCC")
        object Provider : Meta("MNC")
        object Source : Meta("CID_CI")
        /**
         * Reached by five aliases: Primary.Fourth, Identity.Lac, Identity.Area, Common.Lac and
         * Common.AreaCode.
         */
        object Timestamp : Meta("LAC_TAC")
        /**
         * Besides its operator-name aliases, Identity.Psc also resolves here, and Identity.Channel
         * resolves to Range.
         */
        object Accuracy : Meta("OperatorAlphaLong")
        object Range : Meta("OperatorAlphaShort")
    }

    /*
     * The other nestings callers reach the same 63 leaves by. Each is an object (or, where callers
     * also check `is`, an interface the own group implements) of typealiases to the leaves above.
     */
    interface Primary {
        /**
         * First to Sixth follow Meta's declaration order, from Visibility through Range.
         */
        typealias First = Meta.Visibility
        typealias Second = Meta.Provider
        typealias Third = Meta.Source
        typealias Fourth = Meta.Timestamp
        typealias Fifth = Meta.Accuracy
        typealias Sixth = Meta.Range
    }
    /**
     * Covers Operator and the Cell, Technology, Bid and Pci leaves; no alias here reaches the Mcc
     * or Rsrp groups.
     */
    interface Secondary {
        typealias Lead = Network.Operator
        object FirstGroup {
            typealias First = Network.Cell.Id
            typealias Second = Network.Cell.Lac
            typealias Third = Network.Cell.Psc
            typealias Fourth = Network.Cell.Uarfcn
            typealias Fifth = Network.Cell.Bsic
        }
        object SecondGroup {
            typealias First = Network.Technology.Rssi
            typealias Second = Network.Technology.Rsrq
        }
        object ThirdGroup {
            typealias First = Network.Bid.Longitude
            typealias Second = Network.Bid.Latitude
        }
        object FourthGroup {
            typealias First = Network.Pci.Earfcn
            typealias Second = Network.Pci.Tac
        }
    }
    /**
     * Lac and Area name the same object, as do OperatorLong and Psc, and OperatorShort and
     * Channel, so code keyed by either spelling reads one field.
     */
    object Identity {
        typealias Mcc = Meta.Visibility
        typealias Mnc = Meta.Provider
        typealias Cid = Meta.Source
        typealias Lac = Meta.Timestamp
        typealias Area = Meta.Timestamp
        typealias OperatorLong = Meta.Accuracy
        typealias OperatorShort = Meta.Range
        typealias Psc = Meta.Accuracy
        typealias Channel = Meta.Range
        object Nr {
            typealias Pci = Network.Rsrp.Rscp
            typealias Nrarfcn = Network.Rsrp.Ecno
        }
        object Tdscdma {
            typealias Cpid = Network.Mcc.Mnc
            typealias Uarfcn = Network.Mcc.Sid
            typealias MobileNetworkOperator = Network.Mcc.Nid
        }
    }
    /**
     * Gives two spellings each for Source, Timestamp, Accuracy and Range, and one each for
     * Visibility and Provider; all resolve to Meta leaves.
     */
    object Common {
        typealias Mcc = Meta.Visibility
        typealias Mnc = Meta.Provider
        typealias Cid = Meta.Source
        typealias CellId = Meta.Source
        typealias Lac = Meta.Timestamp
        typealias AreaCode = Meta.Timestamp
        typealias OperatorAlphaLong = Meta.Accuracy
        typealias OperatorAlphaShort = Meta.Range
        typealias OperatorLongName = Meta.Accuracy
        typealias OperatorShortName = Meta.Range
    }
    /**
     * Channel.Gsm.Arfcn and LocalId.Gsm.First are both Technology.Rssi, named "ARFCN".
     */
    object Channel {
        typealias ConnectionStatus = Network.Operator
        object Gsm {
            typealias Arfcn = Network.Technology.Rssi
            typealias Bsic = Network.Technology.Rsrq
        }
        object Lte {
            typealias Earfcn = Network.Pci.Earfcn
            typealias Pci = Network.Pci.Tac
        }
    }
    /**
     * This object is separate from Network.Cell; Cell.Wcdma points into Bid, so
     * FieldName.Cell.Wcdma.Psc is Bid.Latitude, named "PSC".
     */
    object Cell {
        object Wcdma {
            typealias Psc = Network.Bid.Latitude
            typealias Uarfcn = Network.Bid.Longitude
        }
    }
    /**
     * Each alias here takes its target's name suffix; for example, Signal.Nr.CsiSinr is
     * Timing.Delay, named "signal_nr_CsiSinr".
     */
    object Signal {
        object Gsm {
            typealias TimingAdvance = Site.Sector.Height
            typealias Rssi = Site.Sector.Azimuth
            typealias BitErrorRate = Site.Sector.Tilt
        }
        object Nr {
            typealias CsiCqiReport = Site.Timing.Offset
            typealias CsiCqiTableIndex = Site.Timing.Drift
            typealias CsiRsrp = Site.Timing.Jitter
            typealias CsiRsrq = Site.Timing.Skew
            typealias CsiSinr = Site.Timing.Delay
            typealias SsRsrp = Site.Timing.Lag
            typealias SsRsrq = Site.Timing.Gap
            typealias SsSinr = Site.Timing.Span
        }
        object Common {
            typealias EcNo = Site.Neighbour.Count
        }
    }
    /**
     * Alias names here differ from their targets' name strings: Radio.Lte.Rsrp is Pci.Earfcn, so
     * its toString prints "EARFCN".
     */
    object Radio {
        typealias Band = Network.Operator
        object Gsm {
            typealias Rssi = Network.Cell.Id
            typealias BitErrorRate = Network.Cell.Lac
            typealias TimingAdvance = Network.Cell.Psc
            typealias Arfcn = Network.Cell.Uarfcn
            typealias Bsic = Network.Cell.Bsic
        }
        /**
         * Umts.PrimaryScramblingCode and Wcdma.EcNo below are the same object, Bid.Latitude.
         */
        object Umts {
            typealias PrimaryScramblingCode = Network.Bid.Latitude
        }
        object Wcdma {
            typealias Rscp = Network.Bid.Longitude
            typealias EcNo = Network.Bid.Latitude
        }
        object Lte {
            typealias Rsrp = Network.Pci.Earfcn
            typealias Cqi = Network.Pci.Tac
        }
        object Cdma {
            typealias Dbm = Network.Technology.Rssi
            typealias EcIo = Network.Technology.Rsrq
        }
        /**
         * Radio.Nr.SsRsrp is Rsrp.Ecno ("Nrarfcn"), not Signal.Nr.SsRsrp (Timing.Lag), so these
         * two same-named aliases never match each other.
         */
        object Nr {
            typealias SsRsrp = Network.Rsrp.Ecno
            typealias SsRsrq = Network.Rsrp.Rscp
        }
        object Tdscdma {
            typealias Rscp = Network.Mcc.Mnc
            typealias Rssi = Network.Mcc.Nid
            typealias Uarfcn = Network.Mcc.Sid
        }
    }
    /**
     * This object shares its simple name with Site.Neighbour but is a different scope; its aliases
     * point at Sector, Neighbour and Timing leaves.
     */
    object Neighbour {
        object Signal {
            typealias Strength = Site.Sector.Height
            typealias Level = Site.Sector.Azimuth
            typealias Quality = Site.Sector.Tilt
        }
        object Position {
            typealias Distance = Site.Neighbour.Count
        }
        /**
         * Holds the same eight Timing leaves as Signal.Nr, in the same order;
         * Neighbour.Identity.Pci is Timing.Lag, unrelated to Network.Pci.
         */
        object Identity {
            typealias Cid = Site.Timing.Offset
            typealias Lac = Site.Timing.Drift
            typealias Mcc = Site.Timing.Jitter
            typealias Mnc = Site.Timing.Skew
            typealias Psc = Site.Timing.Delay
            typealias Pci = Site.Timing.Lag
            typealias Arfcn = Site.Timing.Gap
            typealias Tac = Site.Timing.Span
        }
    }
    /**
     * One First/Second pair per technology; for Tdscdma the order is Sid then Mnc, the reverse of
     * their declaration order in Network.Mcc.
     */
    object LocalId {
        object Gsm {
            typealias First = Network.Technology.Rssi
            typealias Second = Network.Technology.Rsrq
        }
        object Lte {
            typealias First = Network.Pci.Earfcn
            typealias Second = Network.Pci.Tac
        }
        object Wcdma {
            typealias First = Network.Bid.Longitude
            typealias Second = Network.Bid.Latitude
        }
        object Cdma {
            typealias First = Network.Cell.Id
            typealias Second = Network.Cell.Psc
        }
        object Nr {
            typealias First = Network.Rsrp.Ecno
            typealias Second = Network.Rsrp.Rscp
        }
        object Tdscdma {
            typealias First = Network.Mcc.Sid
            typealias Second = Network.Mcc.Mnc
        }
    }
    /**
     * Covers each of the nine Status leaves exactly once; for example, OperatorName is Status.Rat,
     * named "SimOperatorName".
     */
    object Telephony {
        typealias IsRoaming = Status.Registered
        typealias NetworkOperator = Status.Detected
        typealias NetworkOperatorName = Status.History
        typealias NetworkCountryIso = Status.Ber
        typealias NetworkType = Status.Rxlev
        typealias CountryIso = Status.Snr
        typealias SimOperator = Status.Cqi
        typealias OperatorName = Status.Rat
        typealias SoftwareVersion = Status.Band
    }
    /**
     * Field1 to Field8 follow Status declaration order up to Rat; the four named aliases repeat
     * targets already listed, so SimOperatorField is the same object as Field8.
     */
    object Known {
        typealias Field1 = Status.Registered
        typealias Field2 = Status.Detected
        typealias Field3 = Status.History
        typealias Field4 = Status.Ber
        typealias Field5 = Status.Rxlev
        typealias Field6 = Status.Snr
        typealias Field7 = Status.Cqi
        typealias Field8 = Status.Rat
        typealias NetworkOperatorField = Status.History
        typealias SimOperatorField = Status.Rat
        typealias NetworkTypeField = Status.Rxlev
        typealias RoamingField = Status.Registered
    }
    /**
     * Holds the Sector and Neighbour leaves but no Timing leaf.
     */
    object Tertiary {
        object FirstGroup {
            typealias First = Site.Sector.Height
            typealias Second = Site.Sector.Azimuth
            typealias Third = Site.Sector.Tilt
        }
        object SecondGroup {
            typealias First = Site.Neighbour.Count
        }
    }

    /**
     * CellField.toString interpolates the id, so Sector.Azimuth with value -70 prints
     * "Field(id=signal_gsm_Rssi, value=-70)".
     */
    override fun toString(): String = name
}

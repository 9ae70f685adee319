/*
 * Reads a 5G NR cell from Android's CellInfoNr into CellMetrics. Each getter is called inside its
 * own lambda, which is passed to toResult together with the field it fills. cellMetricsOf then
 * gathers those entries. The readings are split across readValues, readIdentity and readSignal,
 * which override CellMetricsSource. Each method repeats its own cast because the methods share no
 * state.
 */
package app.cellular

import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrengthNr
import app.result2.toResult
import cell.info.RadioType
import cell.info.SignalLevel
import cellfield.AsuLevelField
import cellfield.Bands
import cellfield.DbmField
import cellfield.FieldName
import cellfield.LevelField
import metrics.CellMetrics
import metrics.cellMetricsOf

class NrCellInfoConverter(override val cellType: Int) : CellMetricsSource<CellInfoNr>() {

    override val technology: RadioType = RadioType.NR


    override fun readValues(item: CellInfoNr): CellMetrics {
        // CellInfoNr exposes its identity and signal only as the general CellIdentity and
        // CellSignalStrength types, so both are cast to reach the NR getters. Any other subtype
        // would throw ClassCastException here.
        val identity = item.cellIdentity as CellIdentityNr
        val signal = item.cellSignalStrength as CellSignalStrengthNr

        return cellMetricsOf(
            toResult(FieldName.Common.Mcc) { identity.mccString },
            toResult(FieldName.Common.Mnc) { identity.mncString },
            toResult(FieldName.Common.CellId) { identity.nci },
            toResult(FieldName.Common.AreaCode) { identity.tac },
            toResult(FieldName.Common.OperatorAlphaShort) { identity.operatorAlphaShort },
            toResult(FieldName.Common.OperatorAlphaLong) { identity.operatorAlphaLong },


            toResult(FieldName.Identity.Nr.Pci) { identity.pci },
            toResult(FieldName.Identity.Nr.Nrarfcn) { identity.nrarfcn },
            toResult(AsuLevelField) { signal.asuLevel },
            toResult(DbmField) { signal.dbm },
            toResult(LevelField) { SignalLevel.fromLevel(signal.level) },

            toResult(FieldName.Signal.Nr.CsiRsrp) { signal.csiRsrp },
            toResult(FieldName.Signal.Nr.CsiRsrq) { signal.csiRsrq },
            toResult(FieldName.Signal.Nr.CsiSinr) { signal.csiSinr },
            toResult(FieldName.Signal.Nr.SsRsrp) { signal.ssRsrp },
            toResult(FieldName.Signal.Nr.SsRsrq) { signal.ssRsrq },
            toResult(FieldName.Signal.Nr.SsSinr) { signal.ssSinr },

            )
    }

    /**
     * Android returns bands as an IntArray. toList copies it into a List, and an empty array gives
     * an empty list.
     */
    override fun readIdentity(item: CellInfoNr): CellMetrics {
        val identity = item.cellIdentity as CellIdentityNr

        // The bands have a field of their own.
        return cellMetricsOf(
            toResult(Bands) { identity.bands.toList() },
        )
    }

    /**
     * Only the two CSI CQI values are read here. The other NR signal fields come from readValues.
     */
    override fun readSignal(item: CellInfoNr): CellMetrics {
        val signal = item.cellSignalStrength as CellSignalStrengthNr

        return cellMetricsOf(
            toResult(FieldName.Signal.Nr.CsiCqiReport) { signal.csiCqiReport },
            toResult(FieldName.Signal.Nr.CsiCqiTableIndex) { signal.csiCqiTableIndex },
        )

    }
}

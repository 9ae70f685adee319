/*
 * Reads a TD-SCDMA cell from Android's CellInfoTdscdma into CellMetrics. Each getter runs in its
 * own lambda, which is passed to toResult with its field key, and cellMetricsOf gathers the
 * entries. Only readValues is overridden here.
 */
package app.cellular

import android.telephony.CellInfoTdscdma
import app.result2.toResult
import cell.info.RadioType
import cell.info.SignalLevel
import cellfield.AsuLevelField
import cellfield.DbmField
import cellfield.FieldName
import cellfield.LevelField
import cellfield.RscpField
import metrics.CellMetrics
import metrics.cellMetricsOf

class TdscdmaCellInfoConverter(override val cellType: Int) :
    CellMetricsSource<CellInfoTdscdma>() {

    override val technology: RadioType = RadioType.TDSCDMA


    /**
     * No cast is needed because CellInfoTdscdma already returns the TD-SCDMA identity and signal
     * types. Each lambda therefore reads item directly.
     */
    override fun readValues(item: CellInfoTdscdma): CellMetrics {


        return cellMetricsOf(
            toResult(FieldName.Common.CellId) { item.cellIdentity.cid },
            toResult(FieldName.Common.Mcc) { item.cellIdentity.mccString },
            toResult(FieldName.Common.Mnc) { item.cellIdentity.mncString },
            toResult(FieldName.Common.AreaCode) { item.cellIdentity.lac },
            toResult(FieldName.Common.OperatorAlphaShort) { item.cellIdentity.operatorAlphaShort },
            toResult(FieldName.Common.OperatorAlphaLong) { item.cellIdentity.operatorAlphaLong },

            toResult(FieldName.Identity.Tdscdma.Cpid) { item.cellIdentity.cpid },
            toResult(FieldName.Identity.Tdscdma.Uarfcn) { item.cellIdentity.uarfcn },
            toResult(FieldName.Identity.Tdscdma.MobileNetworkOperator) {
                // mobileNetworkOperator is stored as its own field, next to the separate Mcc and
                // Mnc strings.
                item.cellIdentity.mobileNetworkOperator
            },

            toResult(AsuLevelField) { item.cellSignalStrength.asuLevel },
            toResult(DbmField) { item.cellSignalStrength.dbm },
            toResult(LevelField) { SignalLevel.fromLevel(item.cellSignalStrength.level) },
            toResult(RscpField) { item.cellSignalStrength.rscp },


            )
    }
}

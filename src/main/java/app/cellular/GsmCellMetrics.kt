/*
 * Maps an Android GSM cell-info object into metric groups for the shared CellMetricsSource base.
 * Each build method reads one group of fields from the cell's identity or signal strength. Every
 * read is wrapped in a lambda and handed to toResult along with its field key, and
 * MetricGroups.create collects the results. The methods read only from the item passed in and keep
 * no state between calls.
 */
package app.cellular

import android.annotation.SuppressLint
import android.telephony.CellInfoGsm
import app.result2.parseIntField
import app.result2.toResult
import cell.info.RadioType
import cell.info.SignalLevel
import cellfield.AsuLevel
import cellfield.Dbm
import cellfield.FieldName
import cellfield.SignalLevelField
import metric.MetricGroup
import metric.MetricGroups

/**
 * The caller supplies the type id, which is only exposed through the override, while the radio
 * type is fixed to GSM.
 */
internal class GsmCellMetrics(override val typeId: Int) : CellMetricsSource<CellInfoGsm>() {

    override val radioType: RadioType = RadioType.GSM

    /**
     * GSM stores its location area code under the generic Area key, and the raw level integer is
     * converted by SignalLevel.fromLevel before it is stored.
     */
    override fun buildPrimaryMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Identity.Cid) { item.cellIdentity.cid },
        toResult(FieldName.Identity.Area) { item.cellIdentity.lac },
        toResult(FieldName.Identity.Mcc) { item.cellIdentity.mcc },
        toResult(FieldName.Identity.Mnc) { item.cellIdentity.mnc },
        toResult(AsuLevel) { item.cellSignalStrength.asuLevel },
        toResult(Dbm) { item.cellSignalStrength.dbm },
        toResult(SignalLevelField) { SignalLevel.fromLevel(item.cellSignalStrength.level) },
    )

    @SuppressLint("SupportAnnotationUsage")
    override fun buildChannelMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Channel.Gsm.Arfcn) { item.cellIdentity.arfcn },
        toResult(FieldName.Channel.Gsm.Bsic) { item.cellIdentity.bsic },
    )

    override fun buildSignalQualityMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Signal.Gsm.TimingAdvance) { item.cellSignalStrength.timingAdvance },
    )

    /**
     * Mcc and Mnc are read again here, but from their string forms through parseIntField rather
     * than from the int getters used in the primary group.
     */
    override fun buildOperatorMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Identity.Mcc) { parseIntField(item.cellIdentity.mccString, FieldName.Identity.Mcc) },
        toResult(FieldName.Identity.Mnc) { parseIntField(item.cellIdentity.mncString, FieldName.Identity.Mnc) },
        toResult(FieldName.Identity.OperatorLong) { item.cellIdentity.operatorAlphaLong },
        toResult(FieldName.Identity.OperatorShort) { item.cellIdentity.operatorAlphaShort },
    )

    override fun buildSignalStrengthMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Signal.Gsm.BitErrorRate) { item.cellSignalStrength.bitErrorRate },
    )

    override fun buildRssiMetrics(item: CellInfoGsm): MetricGroup = MetricGroups.create(
        toResult(FieldName.Signal.Gsm.Rssi) { item.cellSignalStrength.rssi },
    )
}

/*
 * Maps an Android LTE cell-info object into metric groups for CellMetricsSource, following the
 * same pattern as the GSM mapper. Each field read sits in a lambda that toResult pairs with its
 * field key, and MetricGroups.create gathers the results. Unlike the GSM mapper, it puts timing
 * advance in the primary group and fills signal quality with RSSNR, RSRP, RSRQ and CQI. It also
 * adds a CQI table group, and nothing is stored between calls.
 */
package app.cellular

import android.annotation.SuppressLint
import android.telephony.CellInfoLte
import app.result2.parseIntField
import app.result2.toResult
import cell.info.CellRole
import cell.info.RadioType
import cell.info.SignalLevel
import cellfield.AsuLevel
import cellfield.Cqi
import cellfield.CqiTableIndex
import cellfield.Dbm
import cellfield.FieldName
import cellfield.Rsrp
import cellfield.Rsrq
import cellfield.Rssi
import cellfield.Rssnr
import cellfield.SignalLevelField
import cellfield.TimingAdvance
import metric.MetricGroup
import metric.MetricGroups

internal class LteCellMetrics(override val typeId: Int) : CellMetricsSource<CellInfoLte>() {

    override val radioType: RadioType = RadioType.LTE

    /**
     * The ci value goes under the generic Cid key and the tracking area code under Area, so LTE
     * and GSM rows share keys, while PCI is stored here under a channel key.
     */
    override fun buildPrimaryMetrics(item: CellInfoLte): MetricGroup = MetricGroups.create(
        toResult(FieldName.Identity.Cid) { item.cellIdentity.ci },
        toResult(FieldName.Identity.Mcc) { item.cellIdentity.mcc },
        toResult(FieldName.Identity.Mnc) { item.cellIdentity.mnc },
        toResult(FieldName.Identity.Area) { item.cellIdentity.tac },
        toResult(FieldName.Channel.Lte.Pci) { item.cellIdentity.pci },
        toResult(AsuLevel) { item.cellSignalStrength.asuLevel },
        toResult(Dbm) { item.cellSignalStrength.dbm },
        toResult(SignalLevelField) { SignalLevel.fromLevel(item.cellSignalStrength.level) },
        toResult(TimingAdvance) { item.cellSignalStrength.timingAdvance },
    )

    @SuppressLint("SupportAnnotationUsage")
    override fun buildChannelMetrics(item: CellInfoLte): MetricGroup {
        // The identity is read once here, before the lambda is built
        val cellIdentity = item.cellIdentity
        return MetricGroups.create(
            toResult(FieldName.Channel.Lte.Earfcn) { cellIdentity.earfcn },
        )
    }

    override fun buildSignalQualityMetrics(item: CellInfoLte): MetricGroup = MetricGroups.create(
        toResult(Rssnr) { item.cellSignalStrength.rssnr },
        toResult(Rsrp) { item.cellSignalStrength.rsrp },
        toResult(Rsrq) { item.cellSignalStrength.rsrq },
        toResult(Cqi) { item.cellSignalStrength.cqi },
    )

    /**
     * CellRole.fromConnectionStatus turns the connection status into a CellRole, and parseIntField
     * parses Mcc and Mnc from their string forms instead of taking them from the int getters used
     * in the primary group.
     */
    override fun buildOperatorMetrics(item: CellInfoLte): MetricGroup = MetricGroups.create(
        toResult(FieldName.Identity.Mcc) { parseIntField(item.cellIdentity.mccString, FieldName.Identity.Mcc) },
        toResult(FieldName.Identity.Mnc) { parseIntField(item.cellIdentity.mncString, FieldName.Identity.Mnc) },
        toResult(FieldName.Channel.ConnectionStatus) { CellRole.fromConnectionStatus(item.cellConnectionStatus) },
        toResult(FieldName.Identity.OperatorLong) { item.cellIdentity.operatorAlphaLong },
        toResult(FieldName.Identity.OperatorShort) { item.cellIdentity.operatorAlphaShort },
    )

    override fun buildSignalStrengthMetrics(item: CellInfoLte): MetricGroup = MetricGroups.create(
        toResult(Rssi) { item.cellSignalStrength.rssi },
    )

    override fun buildCqiTableMetrics(item: CellInfoLte): MetricGroup = MetricGroups.create(
        toResult(CqiTableIndex) { item.cellSignalStrength.cqiTableIndex },
    )
}

/*
 * Turns an Android WCDMA cell reading into groups of CellFields: a general set, plus identity,
 * operator and signal details. Each method reads getters from cellIdentity or cellSignalStrength,
 * wraps each read in toResult under its field name, and passes the results to
 * CellFieldsFactory.create, so the methods share no state and can be called in any order.
 */
package app.cellular

import android.annotation.SuppressLint
import android.telephony.CellInfoWcdma
import app.result2.parseIntField
import app.result2.toResult
import cell.fields.CellFields
import cell.fields.CellFieldsFactory
import cell.info.RadioType
import cell.info.SignalLevel
import cellfield.AsuLevelField
import cellfield.DbmField
import cellfield.FieldName
import cellfield.SignalLevelField

class WcdmaCellConverter(override val typeCode: Int) : CellMetricsSource<CellInfoWcdma>() {
    override val radioType = RadioType.WCDMA

    /**
     * MCC and MNC come from the integer getters here, unlike in describeOperator, which parses the
     * string forms; the raw level is mapped through SignalLevel.fromLevel.
     */
    override fun toCellFields(item: CellInfoWcdma): CellFields {
        return CellFieldsFactory.create(
            toResult(FieldName.Common.Cid) {item.cellIdentity.cid},
            toResult(FieldName.Common.Lac) {item.cellIdentity.lac},
            toResult(FieldName.Common.Mcc) {item.cellIdentity.mcc},
            toResult(FieldName.Common.Mnc) {item.cellIdentity.mnc},
            toResult(FieldName.Cell.Wcdma.Psc) { item.cellIdentity.psc},
            toResult(AsuLevelField) { item.cellSignalStrength.asuLevel },
            toResult(DbmField) { item.cellSignalStrength.dbm },
            toResult(SignalLevelField) { SignalLevel.fromLevel(item.cellSignalStrength.level) },
        )
    }

    /**
     * Identity detail is limited to the UARFCN channel number.
     */
    @SuppressLint("SupportAnnotationUsage")
    override fun describeIdentity(item: CellInfoWcdma): CellFields {
        val cellIdentity = item.cellIdentity
        return CellFieldsFactory.create(
            toResult(FieldName.Cell.Wcdma.Uarfcn) { cellIdentity.uarfcn }
        )
    }

    /**
     * Each code string is parsed by parseIntField, given its field name, alongside the long and
     * short operator names.
     */
    override fun describeOperator(item: CellInfoWcdma): CellFields {
        return CellFieldsFactory.create(
            toResult(FieldName.Common.Mcc) {item.cellIdentity.mccString.parseIntField(FieldName.Common.Mcc)},
            toResult(FieldName.Common.Mnc) {item.cellIdentity.mncString.parseIntField(FieldName.Common.Mnc)},
            toResult(FieldName.Common.OperatorLongName) {item.cellIdentity.operatorAlphaLong},
            toResult(FieldName.Common.OperatorShortName) {item.cellIdentity.operatorAlphaShort}
        )
    }

    override fun describeSignal(item: CellInfoWcdma): CellFields {
        return CellFieldsFactory.create(
            toResult(FieldName.Signal.Common.EcNo) { item.cellSignalStrength.ecNo }
        )
    }
}

/*
 * Identifies a cell by radio type and four numeric codes, packs the codes into a Long key and
 * turns them into CellField entries.
 */
package cell.info

import cellfield.CellField
import cellfield.FieldName
import util.orDefault

/**
 * Equality and hashing cover cellType plus all four codes, but key covers only the codes, so ids
 * differing only in radio type share a key yet are unequal.
 */
class CellId(
    val cellType: RadioType,
    val mcc: Int,
    val mnc: Int,
    val lac: Int,
    val cid: Int,
) {
    // Numeric key combining mcc, mnc, lac and cid
    val key: Long = mcc * 10000000000000000 + mnc * 100000000000000 + lac * 1000000000L + cid

    /**
     * The order is fixed as Mcc, Mnc, Lac, Cid and cellType is left out; CellRecord.create appends
     * these for identity fields its input lacks.
     */
    fun toFields() = listOf(
        CellField(FieldName.Identity.Mcc, mcc),
        CellField(FieldName.Identity.Mnc, mnc),
        CellField(FieldName.Identity.Lac, lac),
        CellField(FieldName.Identity.Cid, cid),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellId) return false

        if (cellType != other.cellType) return false
        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false
        if (lac != other.lac) return false
        if (cid != other.cid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cellType.hashCode()
        result = 31 * result + mcc.hashCode()
        result = 31 * result + mnc.hashCode()
        result = 31 * result + lac.hashCode()
        result = 31 * result + cid.hashCode()
        return result
    }

    override fun toString(): String {
        return "CellId(cellType=${cellType}, mcc=${mcc}, mnc=${mnc}, lac=${lac}, cid=${cid})"
    }

    companion object {
        /**
         * Each null code goes through orDefault, so a record missing some codes still yields a
         * CellId.
         */
        fun create(cellType: RadioType, mcc: Int?, mnc: Int?, lac: Int?, cid: Int?) =
            CellId(cellType, mcc.orDefault(), mnc.orDefault(), lac.orDefault(), cid.orDefault())
    }
}

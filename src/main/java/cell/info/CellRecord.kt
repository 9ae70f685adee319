/*
 * Pairs a CellId with the field list it was read from: create parses the identity codes out of the
 * fields, builds the id and appends identity fields the list lacks. toLocalId later picks the two
 * local-id fields that belong to the record's radio type.
 */
package cell.info

import cellfield.CellField
import cellfield.FieldName

class CellRecord(
    val cellId: CellId,
    val fields: List<CellField>,
) {
    /**
     * The when is exhaustive over RadioType, so a new radio type needs a branch here; a field name
     * absent from fields leaves that half of the local id null.
     */
    fun toLocalId() = when (cellId.cellType) {
        RadioType.GSM -> CellLocalId(fields.find(FieldName.LocalId.Gsm.First), fields.find(FieldName.LocalId.Gsm.Second))
        RadioType.LTE -> CellLocalId(fields.find(FieldName.LocalId.Lte.First), fields.find(FieldName.LocalId.Lte.Second))
        RadioType.WCDMA -> CellLocalId(fields.find(FieldName.LocalId.Wcdma.First), fields.find(FieldName.LocalId.Wcdma.Second))
        RadioType.CDMA -> CellLocalId(fields.find(FieldName.LocalId.Cdma.First), fields.find(FieldName.LocalId.Cdma.Second))
        RadioType.NR -> CellLocalId(fields.find(FieldName.LocalId.Nr.First), fields.find(FieldName.LocalId.Nr.Second))
        RadioType.TDSCDMA -> CellLocalId(fields.find(FieldName.LocalId.Tdscdma.First), fields.find(FieldName.LocalId.Tdscdma.Second))
    }

    private fun List<CellField>.find(name: FieldName) = find(this, name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellRecord) return false

        if (cellId != other.cellId) return false
        // This is list equality, so the same fields in another order make the records unequal.
        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        return cellId.hashCode() * 31 + fields.hashCode()
    }

    override fun toString(): String {
        return "Cell(cellId=${cellId}, fields=${fields})"
    }

    companion object {
        private fun find(list: List<CellField>, name: FieldName): CellField? {
            return list.findFirst(name)
        }

        /**
         * Returns the first field with a matching id; later fields with the same name are ignored.
         */
        private fun List<CellField>.findFirst(name: FieldName): CellField? = find { it.id == name }
        private fun List<CellField>.firstIntValue(name: FieldName): Int? {
            // Reads the value through its string form, so 310 or "310" gives 310, while a
            // non-numeric value or a missing field gives null.
            return findFirst(name)?.value?.toString()?.toIntOrNull()
        }

        /**
         * Example: fields holding only Mcc=310 and Cid=7 yield a CellId whose mnc and lac come
         * from orDefault.
         */
        fun create(type: RadioType, fields: List<CellField>): CellRecord {
            val cellId =
                CellId.create(
                    type,
                    fields.firstIntValue(FieldName.Identity.Mcc),
                    fields.firstIntValue(FieldName.Identity.Mnc),
                    fields.firstIntValue(FieldName.Identity.Lac),
                    fields.firstIntValue(FieldName.Identity.Cid)
                )
            // Appends those of the four identity fields that fields lacks; an Mcc already in fields
            // stays once, as read.
            return CellRecord(cellId, fields + cellId.toFields().toSet().filter { id -> fields.none { it.id == id.id } })
        }
    }

}

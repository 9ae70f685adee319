/*
 * Holds a creation timestamp and a list of cell fields, and looks up a field's value by its name.
 * Equality and hashing rest on the field list alone, while toString still shows the timestamp.
 */
package network.data

import app.time.Timestamp
import cellfield.CellField
import cellfield.FieldName

class NetworkData(
    private val createDate: Timestamp,
    val fields: List<CellField>
)  {
        /**
         * Returns the value of the first field whose id matches, so a duplicate id further on is
         * never read; null means either that no field matches or that the matching field holds
         * null.
         */
        fun findFieldValue(fieldId: FieldName): Any? {
            return fields.firstOrNull { it.id == fieldId }?.value
        }

    // Equality depends on the fields only, not on the creation date.
    override fun equals(other: Any?): Boolean {
        return fields == (other as? NetworkData)?.fields
    }

    /**
     * Kept in step with equals, so instances that differ only in their date hash alike in sets and
     * maps.
     */
    override fun hashCode(): Int {
        return fields.hashCode()
    }

    override fun toString(): String {
        return "NetworkData(createDate=$createDate, fields=$fields)"
    }

    companion object
}

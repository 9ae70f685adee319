/*
 * Holds an optional pair of radio-specific local identity fields, built by CellRecord.toLocalId,
 * with value equality in which two nulls match.
 */
package cell.info

import cellfield.CellField

class CellLocalId(
    val first: CellField? = null,
    val second: CellField? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellLocalId) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, which keeps hashing consistent with equals.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CellLocalId(firstId=${first}, secondId=${second})"
    }

}

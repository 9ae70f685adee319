/*
 * Pairs a FieldName with a reading. equals and hashCode use the raw value, so -1 and Int.MAX_VALUE
 * stay unequal even though both normalize to null.
 */
package cellfield

class CellField(
    val id: FieldName,
    val value: Any,
) {

    // Int.MAX_VALUE and -1 are treated as "no value".
    val normalizedValue: Any? = if (value == Int.MAX_VALUE || value == -1) null else value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellField) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + value.hashCode()

    override fun toString(): String =
        "Field(id=$id, value=$value)"

    companion object FACTORY {
        fun create(id: FieldName, value: Any): CellField {
            // Truncates Double and Float toward zero: 3.9 gives 3, and -1.5 gives -1, which
            // normalizedValue then reads as null.
            return when (value) {
                is Double -> CellField(id, value.toInt())
                is Float -> CellField(id, value.toInt())
                else -> CellField(id, value)
            }
        }
    }
}

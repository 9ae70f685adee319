package util

/**
 * A missing value becomes Int.MAX_VALUE, the "unavailable" value that Android's cell identities
 * report and that CellField and the cell mappers treat as no value.
 */
fun Int?.orDefault(): Int = this ?: Int.MAX_VALUE

package cell.key

import cell.info.CellId

/**
 * The cell's key as text, unique per cell id, for list item ids.
 */
fun CellId.hash(): String = key.toString()

/*
 * Formats a cell id through CellId.hash, the same text cellkeys.keyOf gives.
 */
package cellid

import cell.info.CellId
import cell.key.hash

/**
 * A cell id as the text that list item ids and tags carry.
 */
object CellIdFormatter {
    fun format(cellId: CellId): String = cellId.hash()
}

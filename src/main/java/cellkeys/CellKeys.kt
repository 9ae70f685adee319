package cellkeys

import cell.info.CellId
import cell.key.hash

/**
 * The cell's key as text (its packed mcc, mnc, lac and cid), for list item ids and tags.
 */
fun keyOf(cellId: CellId): String = cellId.hash()

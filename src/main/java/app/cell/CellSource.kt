/*
 * Declares lookups of delegate items: one or many for a MarkResult, or many for a key.
 */
package app.cell

import adapter.delegates.DelegateItem
import app.mark.check.MarkResult

interface CellSource {
    fun findCell(bounds: MarkResult): DelegateItem
    fun findCells(bounds: MarkResult): List<DelegateItem>
    fun findCellsByKey(keyCut: Any): List<DelegateItem>
}

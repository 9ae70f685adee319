/*
 * Supplies lists of mark results for given mark checker data.
 */
package cell.source

import app.mark.check.MarkCheckerData
import app.mark.check.MarkResult
import j8.r_2

interface CellObserver {
    fun observeCells(markCheckerData: MarkCheckerData): r_2<List<MarkResult>>
}

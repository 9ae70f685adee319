/*
 * Declares a source that, for one cell record, produces a single list of check results whose
 * entries may be null.
 */
package app.network

import app.cell3.CellCheckResult
import cell.info.CellRecord
import j8.r_2

interface CellSource {
    fun fetch(cell: CellRecord): r_2<List<CellCheckResult?>>
}

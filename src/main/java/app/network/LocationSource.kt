/*
 * Contract shared by the cell-location servers; EagleLocationProvider implements it.
 */
package app.network

import app.cell3.CellCheckResult
import cell.info.CellRecord

/**
 * One cell-location server: looks a cell up and tells whether it knows where the cell is. Blocking,
 * so callers run it off the main thread; a failed request throws.
 */
interface LocationSource {
    fun locate(cell: CellRecord): CellCheckResult
}

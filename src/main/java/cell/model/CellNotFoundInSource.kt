/*
 * Pairs a cell record with a location source that lacked it.
 */
package cell.model

import app.cell.location.LocationSource
import cell.info.CellRecord

data class CellNotFoundInSource(
    val cell: CellRecord,
    val notFoundInSource: LocationSource
)

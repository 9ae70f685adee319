/*
 * Models one cell's check result: approved with a found location, or not found, each reporting its
 * location source.
 */
package app.cell3

import app.cell.location.CellWithLocation
import app.cell.location.LocationSource
import cell.info.CellRecord

sealed class CellCheckResult {
    abstract val locationSource: LocationSource

    data class CellApproved(val cellWithLocation: CellWithLocation) : CellCheckResult() {
        /**
         * The source is read from the matched location rather than stored separately.
         */
        override val locationSource get() = cellWithLocation.location.locationSource
    }

    data class CellNotFound(
        val cell: CellRecord,
        override val locationSource: LocationSource
    ) : CellCheckResult()
}

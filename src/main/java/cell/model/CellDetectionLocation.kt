/*
 * Links a cell's long id to where it was detected.
 */
package cell.model

import app.geo.Location2

data class CellDetectionLocation(
    val cellLongId: Long,
    val detectionLocation: Location2
)

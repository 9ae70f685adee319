/*
 * Pairs a 2D location with its source, an optional message and address.
 */
package app.cell.location

import app.geo.Location2

data class CellLocation(
    val location: Location2,
    var locationSource: LocationSource,
    val message: String? = null,
    val address: String? = null,
)

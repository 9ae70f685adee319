/*
 * Estimates where a cell is and how far it reaches from its locations. If any approved location
 * exists, the one with the smallest accuracy value becomes the center. Otherwise the center is the
 * mean of the detection points. In both cases the radius is the farthest detection distance plus a
 * margin, held above a floor.
 */
package cell.mapping

import app.cell3.CellLocationInfo
import app.celllocation.LocationBundle
import app.gateway.SessionFactory
import app.geo.Location2
import geo.distanceTo

/**
 * radiusMargin is added in both branches, while minRadius is only the floor when there are no
 * approved locations.
 */
class CellLocationMapper(
    private val minRadius: Int,
    private val radiusMargin: Int,
) : SessionFactory {

    override fun map(cellLocationInfo: CellLocationInfo): LocationBundle {
        if (cellLocationInfo.approvedLocations.isNotEmpty()) {
            // The list is non-empty at this point, so requireNotNull cannot fail here.
            val bestApprovedLocation = requireNotNull(cellLocationInfo.approvedLocations.minByOrNull { it.location.acc })
            // The radius covers every detection location, but never drops below the approved accuracy.
            val radiusInMeters = (bestApprovedLocation.location.maxDistance(cellLocationInfo.cellDetectionLocations)
                .toFloat() + radiusMargin)
                .coerceAtLeast(bestApprovedLocation.location.acc)

            // The coordinates stay those of the approved location; only acc is replaced, and the
            // approved entry itself travels along as the second value.
            return LocationBundle(bestApprovedLocation.location.copy(acc = radiusInMeters), bestApprovedLocation)
        }
        // The center is a plain arithmetic mean of longitudes and latitudes.
        val cellCenterLon = cellLocationInfo.cellDetectionLocations.map { it.lon }.average()
        val cellCenterLat = cellLocationInfo.cellDetectionLocations.map { it.lat }.average()
        val centerLocation = Location2(lat = cellCenterLat, lon = cellCenterLon)
        // For example, a farthest detection of 120.0 m plus a margin of 50 gives 170f; with
        // minRadius 200 the radius becomes 200f.
        val radiusInMeters = (centerLocation.maxDistance(cellLocationInfo.cellDetectionLocations) + radiusMargin)
            .toFloat()
            .coerceAtLeast(minRadius.toFloat())
        return LocationBundle(centerLocation.copy(acc = radiusInMeters), null)
    }

    private fun Location2.maxDistance(targets: List<Location2>): Double {
        // With no targets this yields 0.0, so the radius reduces to the margin or the floor.
        return targets.maxOfOrNull { target -> this.distanceTo(target) } ?: 0.0
    }
}

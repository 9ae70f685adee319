/*
 * Measures the distance from the user's location to the nearest cell of a successful cell check,
 * and passes when it is below thresholdMeters. collectData does all the work and is re-run by
 * isApplicable and isPassed. The mark applies exactly when collectData yields a MeasuredDistance,
 * so isPassed throws only when called without that check. A location error becomes NoUserLocation,
 * and an empty cell list becomes EmptyDistance.
 */
package markcheck

import app.cell3.CellCheckOutcome
import geo.distanceTo
import locationmapping.MainLocationMapper
import app.mark.check.MarkCheckerData
import app.mark.check.MarkType
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.NoUserLocation.NoUserLocationReason
import app.location3.LocationUpdate
import app.location3.Unavailability

internal class DistanceToCellMarkChecker(
    private val mainLocationMapper: MainLocationMapper,
    private val thresholdMeters: Int,
) : MarkChecker {
    override val type = MarkType.DistanceToCell

    override fun isApplicable(data: MarkCheckerData): Boolean {
        return collectData(data) is MeasuredDistance
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        val distanceResult = collectData(data) as? MeasuredDistance ?: throwNotCheckable()
        // The comparison is strict, so a distance equal to thresholdMeters fails.
        return distanceResult.distance < thresholdMeters
    }

    override fun collectData(data: MarkCheckerData): DistanceResult {
        val locationData = data.userLocationData
        val cellData = data.cellCheckResult as? CellCheckOutcome.Success
        val cellsData = cellData?.cellLocationInfos ?: emptyList()
        // The location error is checked before the cell list, so an error wins even when there are
        // no cells.
        when (locationData) {
            is LocationUpdate.Error -> {
                // Disabled maps to NoPermission, while Unknown and Misconfiguration both map to
                // Unknown.
                val errorReason = when (locationData.reason) {
                    is Unavailability.Disabled -> NoUserLocationReason.NoPermission
                    is Unavailability.Unknown -> NoUserLocationReason.Unknown
                    is Unavailability.Misconfiguration -> NoUserLocationReason.Unknown
                }
                return NoUserLocation(errorReason)
            }
            else -> Unit
        }
        if (cellsData.isEmpty()) {
            return EmptyDistance
        }
        // require throws IllegalArgumentException when the update is not Success, so any other
        // update kind with cells present fails here instead of returning a result.
        require(locationData is LocationUpdate.Success)
        // Each cell is mapped to a location through mainLocationMapper and only the smallest
        // distance is kept. With cells at 300 and 1200 the result is 300, which passes a threshold
        // of 500.
        val distance = cellsData
            .minOfOrNull { cell -> distanceTo(locationData.location, mainLocationMapper.map(cell).location) }
        return distance
                ?.let { nearest -> MeasuredDistance(nearest) }
            ?: EmptyDistance
    }

    sealed class DistanceResult {
        data class MeasuredDistance(val distance: Double) : DistanceResult()
        sealed class UnmeasuredDistance : DistanceResult() {
            object EmptyDistance : UnmeasuredDistance()
            data class NoUserLocation(val reason: NoUserLocationReason): UnmeasuredDistance() {
                enum class NoUserLocationReason {
                    NoPermission, Unknown
                }
            }
        }
    }
}
/**
 * These short aliases let the checker body name the nested result types without their full path.
 */
private typealias MeasuredDistance = DistanceToCellMarkChecker.DistanceResult.MeasuredDistance
private typealias EmptyDistance = DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.EmptyDistance
private typealias NoUserLocation = DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.NoUserLocation

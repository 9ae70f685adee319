package app.mark.check

import cellnetwork.CellNetworkResult
import app.cell3.CellCheckOutcome
import app.location3.LocationUpdate

/**
 * Сведения о состоянии сотовой сети.
 */
data class MarkCheckerData(
    val cellNetworkResult: CellNetworkResult,
    val userLocationData: LocationUpdate,
    val cellCheckResult: CellCheckOutcome
)

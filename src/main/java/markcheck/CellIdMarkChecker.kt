package markcheck

import app.cell3.CellCheckOutcome
import app.mark.check.MarkCheckerData
import app.mark.check.MarkType

internal class CellIdMarkChecker : MarkChecker {
    override val type = MarkType.CellId

    override fun isApplicable(data: MarkCheckerData): Boolean {
        return when (val cellCheckResult = data.cellCheckResult) {
            CellCheckOutcome.Loading -> false
            CellCheckOutcome.Timeout -> false
            CellCheckOutcome.Cancelled -> false
            CellCheckOutcome.Error -> false
            CellCheckOutcome.Idle -> false
            is CellCheckOutcome.Success -> run {
                // An empty list is never applicable; otherwise applicable when every entry has
                // check results or any entry has no cells found.
                val results = cellCheckResult.cellLocationInfos
                (results.any() && results.all { it.hasCheckResults() }) ||
                        results.any { it.allCellsNotFound() }
            }
        }
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        val result = data.cellCheckResult
        val results = (result as? CellCheckOutcome.Success)?.cellLocationInfos
            ?: return false
        // all() is true on an empty list, but empty lists are never applicable, so they end
        // Unchecked.
        return results.all { it.hasApprovedCells() }
    }

    override fun collectData(data: MarkCheckerData): Parcel {
        return Parcel(data.cellCheckResult)
    }

    data class Parcel(val cellCheckResult: CellCheckOutcome) {
        /** The name the mark list reads the outcome under. */
        val result get() = cellCheckResult
    }

    /** The name the mark list gives the parcel. */
    typealias CellIdResult = Parcel
}

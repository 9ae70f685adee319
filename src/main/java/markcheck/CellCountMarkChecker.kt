/*
 * Checks the cell-count mark from the cell network result. It applies only when that result is
 * Success and passes when more than one RegisteredCell entry is present. isPassed and collectData
 * both rebuild the same Parcel through countCells.
 */
package markcheck

import cellnetwork.CellResult as CellInfoEntry
import cellnetwork.CellNetworkResult
import app.mark.check.MarkCheckerData
import app.mark.check.MarkType

internal class CellCountMarkChecker : MarkChecker {
    override val type = MarkType.CellCount

    override fun isApplicable(data: MarkCheckerData): Boolean {
        return data.cellNetworkResult is CellNetworkResult.Success
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        return countCells(data).detectedCellsCount > 1
    }

    override fun collectData(data: MarkCheckerData): Any {
        return countCells(data)
    }

    private fun countCells(data: MarkCheckerData): Parcel {
        val networkResult = data.cellNetworkResult as? CellNetworkResult.Success
        // Any result other than Success gives Parcel(0, 0). detectedCellsCount takes the number of
        // RegisteredCell entries, and registeredCellsCount takes how many of those report
        // isDetected(). For example, three registered cells with one detected give Parcel(3, 1),
        // which passes because 3 > 1.
        val registeredCells = networkResult?.cells
            ?.filterIsInstance<CellInfoEntry.RegisteredCell>()
            ?: return Parcel(0, 0)
        return Parcel(
            detectedCellsCount = registeredCells.size,
            registeredCellsCount = registeredCells.count { it.isDetected() },
        )
    }

    data class Parcel(
        val detectedCellsCount: Int,
        val registeredCellsCount: Int,
    )

    /** The name the mark list gives the parcel. */
    typealias CellCountResult = Parcel
}

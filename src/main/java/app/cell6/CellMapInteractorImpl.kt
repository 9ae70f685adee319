/*
 * Records where each cell was detected and reports the saved cell count against the user's check
 * limit. checkMark reads a cell's saved locations and stores the new detection location only if
 * none of them lies within minDistanceMeters. observeCellData joins the saved cell count with the
 * check limit and maps them into a CellCheckLimit. The remaining overrides pass straight through
 * to the location repository.
 */
package app.cell6

import cell.info.CellId
import cell.info.CellRecord
import app.cell3.CellCheckLimit
import app.cells2.CellLocationRepository
import app.checks.CheckLimit
import app.checks.CheckLimitProvider
import app.geo.Location2
import app.mark.repo.CellMarkRepository
import geo.distanceTo
import j8.b_2
import io.reactivex.CompletableSource
import rx.data.combineLatestPair

internal class CellMapInteractorImpl(
    private val dodCellLocationRepo: CellLocationRepository,
    private val minDistanceMeters: Int,
    private val subscriptionInteractor: CheckLimitProvider
) : CellMarkRepository {

    override fun checkMark(cell: CellRecord, detectionLocation: Location2) =
        findCellLocations(cell.cellId)
            .flatMapCompletable {
                filterByMinDistance(cell, detectionLocation, it)
            }

    // Skips the check when a saved location lies closer than the minimum distance
    private fun filterByMinDistance(
        cell: CellRecord,
        detectionLocation: Location2,
        savedLocations: List<Location2>
    ): CompletableSource {
        // The local value shadows the configured field, which is read below as
        // this.minDistanceMeters. With no saved locations the local is null, so the location is
        // added. Example: saved locations at 40 m and 250 m with a threshold of 100 give 40, which
        // is below 100, so nothing is stored. A minimum of exactly 100 is stored, because the
        // comparison is strict.
        val minDistanceMeters = savedLocations.minOfOrNull { it.distanceTo(detectionLocation) }
        return if (minDistanceMeters != null
            && minDistanceMeters < this.minDistanceMeters
        ) b_2.complete()
        else dodCellLocationRepo.addDetectionLocation(cell, detectionLocation)
    }

    override fun findCellLocations(cellId: CellId) =
        dodCellLocationRepo.getDetectionLocations(cellId)

    override fun observeCellData() =
        combineLatestPair(
            // counts saved cells
            dodCellLocationRepo
                .getCellCount()
                .toObservable(),
            subscriptionInteractor.observeLimit()
        ).map { toCellLimitState(it) }


    override fun listNetworks() = dodCellLocationRepo.getCellLocations()

    override fun observeCellsFor(cell: CellRecord) =
        dodCellLocationRepo.observeLocationInfo(cell)

    /**
     * The incoming CheckLimit comes from app.checks, and the result is built from
     * app.cell3.CheckLimit. Only LimitedChecks carries checksNumber across; every other limit
     * becomes UnlimitedChecks holding just the cell count.
     */
    private fun toCellLimitState(it: Pair<Int, CheckLimit>): CellCheckLimit {
        val (cellsCount, maybeSubscription) = it
        val cellCheckLimit = if (maybeSubscription is CheckLimit.LimitedChecks) {
            app.cell3.CheckLimit.LimitedChecks(
                cellsCount,
                maybeSubscription.checksNumber
            )
        } else {
            app.cell3.CheckLimit.UnlimitedChecks(
                cellsCount
            )
        }
        return cellCheckLimit
    }
}

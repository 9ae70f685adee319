/*
 * Turns each store Action plus the current State into an Observable of mutations for
 * CellInfoReducer, loading networks and cell locations from the repository where needed. Every
 * result goes through observeOnMain and is logged under the class name. Selecting emits the
 * detection locations before UpdateSelectedCell. Security data can emit UpdateCells before the
 * registered and detected update. Several actions check state flags and emit nothing when the
 * requested change is already in place.
 */
package app.cellmap

import app.cell3.CellCheckOutcome
import app.cells.CellsStore.Action
import app.cells.CellsStore.Action.*
import app.cells.CellsStore.Mutation as Effect
import app.cells.CellsStore.Mutation.*
import app.cells.CellsStore.State
import app.mark.repo.CellMarkRepository
import app.records.toCellRecordList
import app.records.toCellRecords
import app.rx3.toObservableJust
import app.rx3.logWith
import app.rx3.observeOnMain
import cell.info.CellId
import io.reactivex.Observable

class CellMapActor(
    private val cellMapInteractor: CellMarkRepository
) : (
    State,
    Action
) -> Observable<out Effect> {

    /**
     * Refresh concatenates two mutations, showing the list and then expanding the panel. Back
     * reloads the saved networks from the repository.
     */
    override fun invoke(
        state: State,
        wish: Action
    ): Observable<out Effect> = when (wish) {
        is HandleNewSecurityData -> detectedCellsEffects(wish, state)
        is SelectCell -> selectCellEffects(wish.cellId)
        is Dismiss -> selectCellEffects(null)
        is SelectAndLocateCell ->
            Observable.concat(
                selectCellEffects(wish.cellId),
                LocateCellUpdate(wish.cellId).toObservableJust()
            )
        is HandleSavedCellsLoaded -> UpdateCells(wish.cellInfoList).toObservableJust()
        is Back ->
            cellMapInteractor.listNetworks()
                .map { UpdateCells(it) }
                .toObservable()
        is Refresh ->
            Observable.concat(
                UpdateCellListVisible(true).toObservableJust(),
                UpdatePanelExpanded(true).toObservableJust()
            )
        is Initialize -> UpdateCellListVisible(false).toObservableJust()
        is Retry -> when {
            // While the full cell list is shown, Retry emits nothing; otherwise it flips the
            // panel, so a collapsed panel becomes expanded.
            state.allCellListVisible -> Observable.empty<Effect>()
            else -> UpdatePanelExpanded(!state.isCellDetailsExpanded).toObservableJust()
        }
        is SetCellDetailsExpanded -> when {
            // If the panel is already in the requested state, nothing is emitted. If the list is
            // visible, the panel update comes first, then the list is hidden.
            state.isCellDetailsExpanded == wish.isExpanded -> Observable.empty<Effect>()
            state.allCellListVisible -> Observable.just(
                UpdatePanelExpanded(wish.isExpanded),
                UpdateCellListVisible(false)
            )
            else -> UpdatePanelExpanded(wish.isExpanded).toObservableJust()
        }
        is HandleNewUserLocation -> UpdateUserLocation(wish.location).toObservableJust()
        is Close -> selectedCellEffects(state.selectedCellId)
        is LocateCell -> LocateCellUpdate(wish.cellId).toObservableJust()
        is SetCellCirclesVisibility -> UpdateCellCirclesVisibility(wish.isVisible).toObservableJust()
    }
    .observeOnMain()
    .logWith(CellMapActor::class.java.simpleName)

    /**
     * Updates the registered and detected cells; when the security data reports cell detections,
     * they also replace the saved cells with the same timestamp.
     */
    private fun detectedCellsEffects(
        wish: HandleNewSecurityData,
        state: State
    ): Observable<Effect> {
        // The registered ids and the detected records both come from the same cellNetworkResult,
        // through two different conversions.
        val registered = wish.securityData.cellNetworkResult.toCellRecords().map { it.cellId }
        val detected = wish.securityData.cellNetworkResult.toCellRecordList()
        val registeredAndDetected = UpdateRegisteredAndDetectedCells(registered, detected)
        val target = wish.securityData.cellCheckResult
        var updateCells: UpdateCells? = null
        // Only a successful check with at least one detection replaces the saved cells. A failure
        // or an empty list leaves them unchanged.
        if (target is CellCheckOutcome.Success) {
            val cellDetections = target.cellLocationInfos
            if (cellDetections.isNotEmpty()) {
                // Keep the saved cells whose timestamp is not reported again, then append the detections
                val kept = state.cells.filter { cell ->
                    cell.timestamp !in cellDetections.map { it.timestamp }
                }
                // With saved timestamps 1, 2, 3 and detections 2, 4, the kept cells are 1 and 3,
                // followed by the detections 2 and 4.
                updateCells = UpdateCells(kept + cellDetections)
            }
        }
        return if (updateCells != null) {
            // UpdateCells comes first because the reducer rebuilds cellInfoList for
            // UpdateRegisteredAndDetectedCells from state.cells, which must already hold the new
            // cells.
            Observable.just(updateCells, registeredAndDetected)
        } else {
            Observable.just(registeredAndDetected)
        }
    }

    /**
     * For a non-null id, this asks the repository for that cell's detection locations. For null,
     * it emits an empty list to clear them. Close uses it to reload the current selection's
     * locations without emitting the selection again.
     */
    private fun selectedCellEffects(
        cellId: CellId?
    ): Observable<Effect> = cellId
        ?.let { it ->
            cellMapInteractor.findCellLocations(it)
                .map<Effect> { locations -> UpdateSelectedCellDetectionLocations(locations) }
                .toObservable()
                .observeOnMain()
        }
        ?: Observable.just<Effect>(UpdateSelectedCellDetectionLocations(emptyList()))

    /**
     * Loads the detection locations of [cellId], if any, followed by the selection update.
     *
     * @see [CellInfoReducer]
     */
    private fun selectCellEffects(
        cellId: CellId?
    ): Observable<Effect> = (cellId
        ?.run(::selectedCellEffects)
        ?: UpdateSelectedCellDetectionLocations(emptyList())
            .toObservableJust<Effect>())
        .concatWith(
            UpdateSelectedCell(cellId).toObservableJust()
        )
}

/*
 * Holds the state, inputs, state changes and one-off events for a screen showing saved, registered
 * and detected cells with camera moves. The work is done by the injected functions. Going by their
 * types, `bootstrapper` emits Actions, `actor` turns an Action plus the current State into a
 * stream of Mutations, and `reducer` folds each Mutation into a new State. `newsPublisher` may
 * derive an Effect from an action, mutation and state, or return null.
 */
package app.cells

import app.cell3.CellLocationInfo
import app.cell3.SecurityData
import app.celllocation.CellSnapshot
import app.checks.CheckLimit
import app.checks.CheckLimitProvider
import app.geo.Location2
import app.store.LifecycleStore
import cell.info.CellId
import cell.info.CellRecord
import io.reactivex.Observable

/**
 * Every list starts empty, nothing is selected and every flag is false. `cellChecksLimit` is the
 * only value read from the provider, and it is read once, when the store is constructed.
 */
class CellsStore(
    actor: (State, Action) -> Observable<out Mutation>,
    reducer: (State, Mutation) -> State,
    bootstrapper: () -> Observable<Action>,
    newsPublisher: (Action, Mutation, State) -> Effect?,
    subscriptionInteractor: CheckLimitProvider,
) : LifecycleStore<CellsStore.Action, CellsStore.Mutation, CellsStore.State, CellsStore.Effect>(
    State(
        cells = emptyList(),
        registeredCellIds = emptyList(),
        detectedCells = emptyList(),
        selectedCellId = null,
        allCellListVisible = false,
        cellInfoList = emptyList(),
        isCellDetailsExpanded = false,
        cellChecksLimit = subscriptionInteractor.limit,
        selectedCellDetectionLocations = emptyList(),
        userLocation = null,
        areCirclesAreasVisible = false,
    ),
    bootstrapper,
    actor,
    reducer,
    newsPublisher,
) {

    /**
     * A null `selectedCellId` means no cell is selected. A null `userLocation` means no location
     * has been stored yet.
     */
    data class State(
        val cells: List<CellLocationInfo>,
        val registeredCellIds: List<CellId>,
        val detectedCells: List<CellRecord>,
        val selectedCellId: CellId?,
        val allCellListVisible: Boolean,
        val cellInfoList: List<CellSnapshot>,
        val isCellDetailsExpanded: Boolean,
        val cellChecksLimit: CheckLimit,
        val selectedCellDetectionLocations: List<Location2>,
        val userLocation: Location2?,
        val areCirclesAreasVisible: Boolean,
    )

    /**
     * Data classes carry a payload and compare by value. The objects are bare signals with no
     * data.
     */
    sealed class Action {
        data class HandleSavedCellsLoaded(val cellInfoList: List<CellLocationInfo>) : Action()
        data class HandleNewSecurityData(val securityData: SecurityData) : Action()
        data class HandleNewUserLocation(val location: Location2) : Action()
        data class LocateCell(val cellId: CellId) : Action()
        data class SelectCell(val cellId: CellId) : Action()
        data class SelectAndLocateCell(val cellId: CellId) : Action()
        data class SetCellDetailsExpanded(val isExpanded: Boolean) : Action()
        data class SetCellCirclesVisibility(val isVisible: Boolean) : Action()
        object Initialize : Action()
        object Refresh : Action()
        object Dismiss : Action()
        object Retry : Action()
        object Close : Action()
        object Back : Action()
    }

    /**
     * Each Mutation describes one State change. Registered ids and detected cells travel together,
     * so both can be replaced in one reducer step. `UpdateSelectedCell` accepts null.
     */
    sealed class Mutation {
        data class UpdateCells(val savedCells: List<CellLocationInfo>) : Mutation()
        data class UpdateRegisteredAndDetectedCells(
            val registeredCellIds: List<CellId>,
            val detectedCells: List<CellRecord>
        ) : Mutation()
        data class LocateCellUpdate(val cellId: CellId) : Mutation()
        data class UpdateCellListVisible(val isVisible: Boolean) : Mutation()
        data class UpdateSelectedCell(val cellId: CellId?) : Mutation()
        data class UpdatePanelExpanded(val isExpanded: Boolean) : Mutation()
        data class UpdateUserLocation(val location: Location2) : Mutation()
        data class UpdateSelectedCellDetectionLocations(val detectionLocations: List<Location2>) : Mutation()
        data class UpdateCellCirclesVisibility(val isVisible: Boolean) : Mutation()
    }

    /**
     * Effects are one-off events that are not kept in State.
     */
    sealed class Effect {
        data class AnimateCameraToPosition(val cameraCenter: Location2, val radiusInMeters: Float) : Effect()
        object ResetCamera : Effect()
        object ShowError : Effect()
    }

}

package cellmap

import app.geo.Location2
import app.mark.repo.CellMarkRepository
import app.rx3.logWith
import app.rx3.observeOnMain
import app.rx3.toObservableJust
import app.tracking.LocationTracker.LocationAction
import app.tracking.LocationTracker.LocationEffect
import app.tracking.LocationTracker.LocationState
import cell.info.CellId
import cell.info.CellRecord
import geo.distanceTo
import j8.k_2

/**
 * This class handles side effects.
 * It takes the current [LocationState] and [LocationAction] as input and returns an observable of [LocationEffect] as output.
 *
 * The main responsibility of this class is to fetch cells based on certain conditions and perform side effects accordingly.
 *
 * @property cellMapInteractor The interactor used to interact with the cell mark repository.
 * @property maxDistance The maximum distance from the last saved location.
 * @property maxAccuracy The maximum accuracy of location.
 */
class CellMapEffectHandler(
        private val cellMapInteractor: CellMarkRepository,
        private val maxDistance: Int,
        private val maxAccuracy: Float
) : (LocationState, LocationAction) -> k_2<out LocationEffect> {

    override fun invoke(state: LocationState, action: LocationAction): k_2<out LocationEffect> {
        val effect = when (action) {
            is LocationAction.HandleNewUserLocation -> {
                // A new user location is checked against the registered cell already held in
                // state, and the location itself goes on in UpdateUserLocation so the reducer
                // stores it.
                fetchCells(state.currentRegisteredCell, action.location,state.lastSavedDetectionCellId,state.lastSavedDetectionLocation)
                        .startWith(LocationEffect.UpdateUserLocation(action.location))
            }
            is LocationAction.HandleNewRegisteredCell -> {
                // Mirror case: the new cell is checked against the user location held in state, so
                // a save can be triggered by whichever of the two arrives second.
                fetchCells(action.registeredCell, state.currentUserLocation,state.lastSavedDetectionCellId, state.lastSavedDetectionLocation)
                        .startWith(LocationEffect.UpdateRegisteredCell(action.registeredCell))
            }
        }

        // Applied once to whichever branch was built, so both action kinds share main-thread
        // delivery and the class-name log tag.
        return effect
                .observeOnMain()
                .logWith(this::class.java.simpleName)
    }

    /**
     * Fetches the cells based on certain conditions.
     *
     * @param cellRecord The registered cell.
     * @param location The user location.
     * @param cellId The cell id of the last saved detection.
     * @param lastSavedLocation The last saved location.
     * @return An observable of [LocationEffect].
     *
     * If the cellRecord or location is null, the function does nothing.
     * If the accuracy of location is greater than the maxAccuracy, the function does nothing.
     * If the cellId of the cellRecord is different from the last saved cellId, or if the lastSavedLocation is null,
     * or if the distance to the lastSavedLocation is greater than the maxDistance, the function calls the interactor's checkMark method
     * and then emits [LocationEffect.NotifyDetectionLocationSaved].
     */
    private fun fetchCells(cellRecord: CellRecord?, location: Location2?,cellId:CellId?, lastSavedLocation: Location2?): k_2<LocationEffect> {
        when {
            // Both inputs are needed to decide anything. Until a first cell and a first location
            // have arrived, no save is attempted.
            cellRecord == null || location == null -> return k_2.empty()
            // A larger accuracy value is rejected. With maxAccuracy 50f, a fix reporting 80f is
            // skipped, while one reporting exactly 50f passes.
            location.acc > maxAccuracy -> return k_2.empty()
            // A save is due on a cell change, on the first detection, or after moving beyond
            // maxDistance. The distance is truncated by toInt, so with maxDistance 100 a distance
            // of 100.9 still counts as near.
            cellRecord.cellId != cellId || // check if new
                    lastSavedLocation == null || // check if first time
                    distanceTo(lastSavedLocation, location).toInt() > maxDistance -> { // check if far from last saved location
                // The notify effect carries this cell id and location. Once reduced, they become
                // the reference for the next cell-change and distance checks.
                return cellMapInteractor.checkMark(cellRecord, location)
                        .andThen(LocationEffect.NotifyDetectionLocationSaved(cellRecord.cellId,location).toObservableJust())
            }
            else -> return k_2.empty()
        }
    }
}

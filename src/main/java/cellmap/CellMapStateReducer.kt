package cellmap

import app.tracking.LocationTracker.LocationEffect
import app.tracking.LocationTracker.LocationState

/**
 * A reducer class responsible for updating the LocationState based on the input LocationEffect.
 *
 * This class is used to transform the input effect into a new LocationState.
 */
internal class CellMapStateReducer : (LocationState, LocationEffect) -> LocationState {
    /**
     * Updates the LocationState based on the input LocationEffect.
     *
     * @param state The current LocationState.
     * @param effect The LocationEffect representing the updated location effect.
     * @return The new LocationState with the updated state.
     */
    override fun invoke(state: LocationState, effect: LocationEffect): LocationState {
        // The when is exhaustive over LocationEffect, so a new effect type will not compile until
        // it is handled here. The saved location and cell id are updated together, keeping
        // consistent the pair the effect handler compares against.
        return when (effect) {
            is LocationEffect.UpdateRegisteredCell -> state.copy(
                    currentRegisteredCell = effect.registeredCell
            )
            is LocationEffect.UpdateUserLocation -> state.copy(
                    currentUserLocation = effect.userLocation
            )
            is LocationEffect.NotifyDetectionLocationSaved -> state.copy(
                    lastSavedDetectionLocation = effect.location,
                    lastSavedDetectionCellId = effect.cellId
            )
        }
    }
}

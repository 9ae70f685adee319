/*
 * Reduces a map action into a new map state: an UpdateCameraPosition action copies its camera
 * position into the first constructor property of the state.
 */
package app.permission.reducer

import mapstate.MapStore

internal class EffectReducer : (MapStore.MapState, MapStore.MapAction) -> MapStore.MapState {

    override fun invoke(
        state: MapStore.MapState,
        effect: MapStore.MapAction,
    ): MapStore.MapState {
        val action = effect
        return when (action) {
            is MapStore.MapAction.UpdateCameraPosition -> state.copy(action.cameraPosition)
        }
    }

}

/*
 * Turns an Idle wish into news that moves the map camera to the persisted position. Other wishes,
 * or a position that is absent or unwrapped to null, give null.
 */
package app.permission.reducer

import mapstate.MapStore

internal class WishEffectMapper :
    (MapStore.MapEffect, MapStore.MapAction, MapStore.MapState) -> MapStore.MapNews? {

    override fun invoke(
        wish: MapStore.MapEffect,
        effect: MapStore.MapAction,
        state: MapStore.MapState,
    ): MapStore.MapNews? =
        if (wish is MapStore.MapEffect.Idle) {
            state.persistedCameraPosition?.getOrNull()?.let { cameraPosition ->
                MapStore.MapNews.SetMapCameraPosition(cameraPosition)
            }
        } else {
            null
        }

}

/*
 * Turns map events into camera-store effects, so the store restores the saved camera when the map
 * starts and saves it whenever the camera settles.
 */
package mapcamera

import app.cellmap2.MapEvent
import mapstate.MapStore

/**
 * The map's events for the camera store: a started map restores the saved camera, an idle camera
 * is saved.
 */
class PersistCameraMapper : (MapEvent) -> MapStore.MapEffect? {
    /**
     * Marker clicks and map loads give null, so no effect reaches the store; the when has no else,
     * so a new MapEvent subtype fails to compile here until it is handled.
     */
    override fun invoke(event: MapEvent): MapStore.MapEffect? = when (event) {
        is MapEvent.MapStarted -> MapStore.MapEffect.Idle
        is MapEvent.MapCameraIdle -> MapStore.MapEffect.PersistMapCameraPosition(event.cameraPosition)
        is MapEvent.CellMarkerClick,
        is MapEvent.MapLoaded -> null
    }
}

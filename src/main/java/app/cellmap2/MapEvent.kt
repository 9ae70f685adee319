package app.cellmap2

import app.geo.SimpleCameraPosition
import cell.info.CellId

/**
 * One stream of these events feeds both the cells store and the camera store.
 */
sealed class MapEvent {

    data class CellMarkerClick(val cellId: CellId) : MapEvent()

    object MapStarted : MapEvent()

    data class MapCameraIdle(val cameraPosition: SimpleCameraPosition) : MapEvent()

    object MapLoaded : MapEvent()

    /**
     * The map fragment reports a tap on the map outside the markers under this name; neither store
     * acts on it, as on MapLoaded, which nothing else sends.
     */
    typealias EmptyPlaceClick = MapLoaded
}

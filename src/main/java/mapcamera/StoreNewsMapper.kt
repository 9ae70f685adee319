/*
 * Turns camera-store news into camera commands for the map view.
 */
package mapcamera

import app.cellmap2.CameraCommand
import mapstate.MapStore

/**
 * The camera store's news for the map: a restored position moves the camera there.
 */
class StoreNewsMapper : (MapStore.MapNews) -> CameraCommand? {
    /**
     * SetMapCameraPosition is the only news case, so every news item becomes a move command.
     */
    override fun invoke(news: MapStore.MapNews): CameraCommand? = when (news) {
        is MapStore.MapNews.SetMapCameraPosition -> CameraCommand.MoveCameraToPosition(news.cameraPosition)
    }
}

/*
 * Turns CellsStore effects into camera commands. Only the animate-to-position effect yields one,
 * copying its center and radius into an area animation.
 */
package app.ui.mapper

import app.cellmap2.CameraCommand
import app.cells.CellsStore
import app.function.Transformer

class NewsMapper : Transformer<CellsStore.Effect, CameraCommand?> {
    override fun invoke(news: CellsStore.Effect): CameraCommand? {
        return when (news) {
            is CellsStore.Effect.AnimateCameraToPosition -> {
                CameraCommand.AnimateCameraToArea(
                    cameraCenter = news.cameraCenter,
                    radiusInMeters = news.radiusInMeters,
                )
            }
            // Error and camera-reset effects return null, so no camera command comes from them
            // here.
            CellsStore.Effect.ShowError,
            CellsStore.Effect.ResetCamera -> null
        }
    }
}

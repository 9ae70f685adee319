/*
 * Commands for the map camera: jump to a saved position, or animate to an area given by a center
 * and a radius in meters.
 */
package app.cellmap2

import app.geo.SimpleCameraPosition
import app.geo.Location2

sealed class CameraCommand {

    data class MoveCameraToPosition(val cameraPosition: SimpleCameraPosition) : CameraCommand()

    data class AnimateCameraToArea(
        val cameraCenter: Location2,
        val radiusInMeters: Float
    ) : CameraCommand()
}

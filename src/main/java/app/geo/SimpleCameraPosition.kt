/*
 * Describes a map camera: target location, bearing, tilt and zoom.
 */
package app.geo

data class SimpleCameraPosition(
    val position: SimpleLocation,
    val bearing: Float,
    val tilt: Float,
    val zoom: Float
)

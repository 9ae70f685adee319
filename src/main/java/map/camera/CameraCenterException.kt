/*
 * Wraps a failure with the camera center's latitude, longitude and accuracy and the radius, passed
 * as a keyed map to LinkException.
 */
package map.camera

import app.geo.Location2
import app.errors.LinkException

class CameraCenterException(
    throwable: Throwable,
    cameraCenter: Location2,
    radius: Float
) : LinkException(
    throwable,
    mapOf(
        "cameraCenterLat" to cameraCenter.lat,
        "cameraCenterLon" to cameraCenter.lon,
        "cameraCenterAcc" to cameraCenter.acc,
        "radiusInMeters" to radius
    )
)

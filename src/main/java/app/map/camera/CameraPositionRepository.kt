/*
 * Contract for saving one camera position and reading it back as an Optional.
 */
package app.map.camera

import app.geo.SimpleCameraPosition
import j8.b_2
import j8.r_2
import app.optional.Optional

interface CameraPositionRepository {
    fun saveCameraPosition(cameraPosition: SimpleCameraPosition): b_2
    fun observeCameraPosition(): r_2<Optional<SimpleCameraPosition>>
}

package app.map.camera

import app.geo.CameraPosition2
import j8.b_2
import j8.r_2
import app.optional.Optional

interface CameraPositionRepository {
    /**
     * Stores the position so a later observeCameraPosition can restore it.
     */
    fun saveCameraPosition(cameraPosition: CameraPosition2): b_2
    fun observeCameraPosition(): r_2<Optional<CameraPosition2>>
}

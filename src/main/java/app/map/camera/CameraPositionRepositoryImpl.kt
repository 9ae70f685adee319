package app.map.camera

import app.geo.CameraPosition2
import j8.b_2
import j8.r_2
import app.optional.Optional
import app.store2.KeyValueStore
import com.google.gson.reflect.TypeToken

class CameraPositionRepositoryImpl(
    private val storage: KeyValueStore
) : CameraPositionRepository {

    /**
     * Built once and reused for every read of the stored position.
     */
    private val simpleCameraPositionType = object : TypeToken<CameraPosition2>() {}.type

    override fun saveCameraPosition(cameraPosition: CameraPosition2): b_2 {
        return storage.put(PREF_ID_CAMERA_POSITION, cameraPosition)
    }

    override fun observeCameraPosition(): r_2<Optional<CameraPosition2>> {
        return storage.getOptional(PREF_ID_CAMERA_POSITION, simpleCameraPositionType)
    }

    companion object {
        /**
         * Save and observe share this key, so renaming it loses positions already stored.
         */
        const val PREF_ID_CAMERA_POSITION = "PREF_ID_CAMERA_POSITION"
    }
}

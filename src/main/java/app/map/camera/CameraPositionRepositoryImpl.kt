/*
 * Keeps a single camera position in a KeyValueStore under one fixed key, and reads it back through
 * getOptional as an Optional.
 */
package app.map.camera

import app.geo.SimpleCameraPosition
import j8.b_2
import j8.r_2
import app.optional.Optional
import app.store2.KeyValueStore
import com.google.gson.reflect.TypeToken

class CameraPositionRepositoryImpl(
    private val storage: KeyValueStore
) : CameraPositionRepository {

    /**
     * The Gson TypeToken keeps the full SimpleCameraPosition type, which getOptional needs in
     * order to rebuild the stored object.
     */
    private val simpleCameraPositionType = object : TypeToken<SimpleCameraPosition>() {}.type

    override fun saveCameraPosition(cameraPosition: SimpleCameraPosition): b_2 {
        return storage.put(PREF_ID_CAMERA_POSITION, cameraPosition)
    }

    override fun observeCameraPosition(): r_2<Optional<SimpleCameraPosition>> {
        return storage.getOptional(PREF_ID_CAMERA_POSITION, simpleCameraPositionType)
    }

    companion object {
        /**
         * Changing this string would leave positions saved under the old key unread.
         */
        const val PREF_ID_CAMERA_POSITION = "PREF_ID_CAMERA_POSITION"
    }
}

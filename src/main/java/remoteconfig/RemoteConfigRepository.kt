/*
 * Reads the server URL from Firebase Remote Config; construction sets an hourly minimum fetch
 * interval and starts a fetch whose result is not awaited.
 */
package remoteconfig

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigRepository : RemoteConfigInteractor {
    private val remoteConfig = Firebase.remoteConfig;

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        });
        remoteConfig.fetchAndActivate();
    }

    override fun getEagleServerUrl(): String {
        // getString returns whatever values are active at call time, so reads before the fetch
        // activates see defaults or earlier values.
        Log.d("Remote config server URL", remoteConfig.getString("EAGLE_SERVER_URL"));
        return remoteConfig.getString("EAGLE_SERVER_URL")
    }

    companion object
}

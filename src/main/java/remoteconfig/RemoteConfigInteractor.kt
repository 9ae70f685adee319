package remoteconfig

/**
 * The values the app takes from remote config.
 */
interface RemoteConfigInteractor {
    /**
     * The Eagle server's cell lookup URL, empty until one is set.
     */
    fun getEagleServerUrl(): String
}

/*
 * Posts an empty body to the configured server's /token path and returns the reply with
 * surrounding whitespace trimmed.
 */
package app.network

import remoteconfig.RemoteConfigInteractor
import java.io.IOException

/**
 * Fetches the token that Unwired Labs requests carry from the Eagle server (its URL from remote
 * config, path /token). An empty answer leaves the app's own token in use; null means no token
 * could be had (no server set, or it can't be reached).
 */
class EagleTokenFetcher(private val remoteConfigInteractor: RemoteConfigInteractor) {
    fun fetchToken(): String? {
        // A blank URL returns null before any connection is opened.
        val serverUrl = remoteConfigInteractor.getEagleServerUrl().takeIf { it.isNotBlank() } ?: return null
        return try {
            HttpPoster().post("$serverUrl/token", "").trim()
        } catch (e: IOException) {
            // MalformedURLException is an IOException, so a bad configured URL also ends here.
            // Other exceptions propagate.
            null
        }
    }
}

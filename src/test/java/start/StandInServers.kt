/*
 * Starts one CellLocationServers on a free port and points the app at it. The two base URLs are
 * set as system properties under the ServerUrls names, and the Eagle URL is set as a remote-config
 * default at /eagle. Callers call stop() on the servers returned.
 */
package start

import app.network.ServerUrls
import cellservers.CellLocationServers
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.io.File

/**
 * Starts the stand-in cell-location servers (stubs/cellservers) on a free port with the known
 * cells of stubs/cells.csv, and points the app's three servers at them: the Unwired Labs and
 * Yandex base URLs, and the Eagle server's URL in remote config.
 */
object StandInServers {
    fun start(knownCells: File = File("stubs/cells.csv")): CellLocationServers {
        val servers = CellLocationServers(knownCells)
        System.setProperty(ServerUrls.UNWIRED_LABS_PROPERTY, servers.baseUrl)
        System.setProperty(ServerUrls.YANDEX_LOCATOR_PROPERTY, servers.baseUrl)
        Firebase.remoteConfig.setDefaultsAsync(mapOf("EAGLE_SERVER_URL" to "${servers.baseUrl}/eagle"))
        return servers
    }
}

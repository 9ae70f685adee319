/*
 * Gives the scan screen a NetworkData for every checked read, so callers never handle null.
 */
package mapping

import app.mark.check.MarkCheckerData
import app.time.Timestamp
import network.data.NetworkData
import networkfields.locateNetworkFields

/**
 * The network data the scan screen shows for a checked read: its network details, or no fields
 * when they are missing or failed.
 */
object NetworkDataFactory {
    /**
     * Falls back to a new Timestamp() and an empty field list when locateNetworkFields returns
     * null.
     */
    fun create(args: MarkCheckerData): NetworkData =
        locateNetworkFields(args) ?: NetworkData(Timestamp(), emptyList())
}

package networkfields

import app.mark.check.MarkCheckerData
import cellnetwork.NetworkError
import network.data.NetworkData

/**
 * The network details of the checked read, or null when they are missing or failed.
 */
fun locateNetworkFields(data: MarkCheckerData): NetworkData? =
    (data.cellNetworkResult.networkError as? NetworkError.Present)?.networkData

package app.cellmapping

import cellnetwork.CellNetworkResult
import cellnetwork.toCellRecord
import network.data.ProviderInfo

/** The provider of the cell the phone is registered on, or null when there is none. */
fun CellNetworkResult.toLocation(): ProviderInfo? = toCellRecord()?.cellId?.let { ProviderInfo(it.mcc, it.mnc) }

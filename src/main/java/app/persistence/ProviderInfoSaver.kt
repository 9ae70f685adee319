/*
 * Declares a sink for a ProviderInfo, leaving storage to implementations.
 */
package app.persistence

import network.data.ProviderInfo

interface ProviderInfoSaver {
    fun saveProvider(provider: ProviderInfo)
}

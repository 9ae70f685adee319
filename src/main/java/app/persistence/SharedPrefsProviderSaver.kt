/*
 * Saves a provider's MNC and MCC as ints in private shared preferences, one file per name, each
 * prefixed provider_persistence_.
 */
package app.persistence

import android.content.Context
import android.content.SharedPreferences
import network.data.ProviderInfo

class SharedPrefsProviderSaver(context: Context, sharedPrefsName: String) : ProviderInfoSaver {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("provider_persistence_" + sharedPrefsName, Context.MODE_PRIVATE)

    companion object {

        private const val KEY_MNC = "provider_mnc"
        private const val KEY_MCC = "provider_mcc"
    }

    /**
     * apply() updates memory at once and writes to disk later, so this returns before the data
     * persists. Each save overwrites both keys.
     */
    override fun saveProvider(provider: ProviderInfo) {
        preferences.edit()
            .putInt(KEY_MNC, provider.mnc)
            .putInt(KEY_MCC, provider.mcc)
            .apply()
    }
}

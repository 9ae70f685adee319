/*
 * Builds a Koin module that registers one KeyValueStore singleton per given name. Each is
 * qualified by that name and backed by the app-private SharedPreferences file of the same name.
 */
package settings.module

import android.content.Context
import app.prefs.SharedPrefsStore
import app.store2.KeyValueStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object SharedPreferencesModule {

    fun createModule(names: List<String>): Module {
        return module {
            names.map { name ->
                single<KeyValueStore>(named(name)) {
                    // Koin runs this lazily, on the first lookup of that name, and needs
                    // androidContext to be set up by then.
                    SharedPrefsStore(
                        androidContext()
                            .getSharedPreferences(name, Context.MODE_PRIVATE),
                    )
                }
            }
        }
    }

}

/*
 * Builds a Koin module registering one shared ResultProvider as the CheckLimitProvider.
 */
package di2

import app.checks.CheckLimitProvider
import org.koin.dsl.module
import ui.status.ResultProvider

object DiModules {

    fun createModule(isEnabled: Boolean, limit: Int) = module {
        single<CheckLimitProvider> { ResultProvider(isEnabled, limit) }
    }
}

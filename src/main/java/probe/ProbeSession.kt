/*
 * Holds two permission flags, a root Koin scope definition and a listener list. createOptions ORs
 * each flag with an argument, so allowData false with createdAtStart true passes true first.
 */
package probe

import app.di.core.Options
import org.koin.core.scope.ScopeDefinition

class ProbeSession(
    private val allowData: Boolean,
    private val allowVoice: Boolean,
) {

    val settings: ScopeDefinition = ScopeDefinition.rootDefinition()
    val listeners = ArrayList<ScopeDefinition>()

    var isActive: Boolean = false

    fun createOptions(override: Boolean, createdAtStart: Boolean = false): Options = Options(
        allowData || createdAtStart,
        allowVoice || override,
    )
}

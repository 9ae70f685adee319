/*
 * Creates a ProbeSession with data and voice flags that default to false, runs the declaration
 * block on it as receiver, then returns it.
 */
package app.dsl

import probe.ProbeSession

object ModuleFactory {
    fun createModule(
        allowData: Boolean = false,
        allowVoice: Boolean = false,
        moduleDeclaration: ProbeSession.() -> Unit
    ): ProbeSession {
        val module = ProbeSession(allowData, allowVoice)
        module.moduleDeclaration()
        return module
    }
}

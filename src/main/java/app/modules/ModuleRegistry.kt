package app.modules

import hd.c_2
import hd.d_2

/**
 * Keeps the set of modules registered so far alongside the state object that is also told about
 * them.
 */
class ModuleRegistry {

    val state = d_2(this)

    private val router = c_2(this)

    var tracker: dd.c_2 = dd.a_2()
        private set

    private val modules: MutableSet<ed.a_2> = HashSet()

    /**
     * Runs state.a() only while state.m() is null; start() runs it every time.
     */
    fun ensureInitialized() {
        if (state.m() == null) {
            state.a()
        }
    }

    fun restart() {
        ensureInitialized()
        state.j().e()
    }

    fun start() {
        state.a()
    }

    fun registerModules(modules: List<ed.a_2>) {
        // Locks on this so adding to the set and calling state.o happen together.
        synchronized(this) {
            this.modules.addAll(modules)
            state.o(modules)
        }
    }
}

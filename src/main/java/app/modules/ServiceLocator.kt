package app.modules

import koin.bootstrap.d_2

interface ServiceLocator {
    /**
     * The default getter calls d_2.a() on every read unless an implementer overrides it.
     */
    val registry: ModuleRegistry
        get() = d_2.get()
}

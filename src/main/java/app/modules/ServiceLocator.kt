package app.modules

import org.koin.core.context.KoinContextHandler

interface ServiceLocator {
    /**
     * The default getter calls KoinContextHandler.get() on every read unless an implementer overrides it.
     */
    val registry: ModuleRegistry
        get() = KoinContextHandler.get()
}

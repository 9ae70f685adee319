package app.modules

import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler

interface ServiceLocator {
    /**
     * The default getter asks KoinContextHandler for the global Koin on every read unless an
     * implementer overrides it.
     */
    val registry: Koin
        get() = KoinContextHandler.get()
}

package app.modules

import koin.bootstrap.d_2
import org.koin.core.Koin

interface ServiceLocator {
    /**
     * The default getter asks KoinContextHandler for the global Koin on every read unless an
     * implementer overrides it.
     */
    val registry: Koin
        get() = d_2.get()
}

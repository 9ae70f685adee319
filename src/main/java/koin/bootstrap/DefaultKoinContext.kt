/*
 * Holds the single Koin instance for the process; start may succeed only once, and get fails until
 * it has.
 */
package koin.bootstrap

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

internal class DefaultKoinContext(): KoinContext {

    // holder
    private var _koin: Koin? = null

    //getter
    override fun get(): Koin {
        // Before start, this throws IllegalStateException with the given message.
        return checkNotNull(_koin) { "KoinApplication has not been started" }
    }

    /**
     * Locking on this means that of two concurrent starts, only one stores its Koin.
     */
    override fun start(koinApplication: KoinApplication) = synchronized(this) {
        if (_koin != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        _koin = koinApplication.koin
    }
}

package app.koin

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

/**
 * Returns the component's own Koin instance when it provides one, otherwise the global one.
 */
fun ComponentCallbacks.getKoin(): Koin {
    // A KoinComponent supplies its own instance through getKoin(); every other component
    // falls back to the shared one.
    return if (this is KoinComponent) this.getKoin() else KoinContextHandler.get()
}

package app.koin

import android.content.ComponentCallbacks
import org.koin.core.context.KoinContextHandler

/**
 * Returns the component's own Koin instance when it provides one, otherwise the global one.
 */
fun ComponentCallbacks.getKoin(): zc.a_2 {
    // A zc.c_2 component supplies its own instance through getKoin(); every other component
    // falls back to the shared one.
    return if (this is zc.c_2) this.getKoin() else KoinContextHandler.get()
}

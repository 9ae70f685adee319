/*
 * Re-exports the reactive holders under the permission screen's names and adds bind and close.
 */
package relay

import app.observe.EventBinder
import io.reactivex.ObservableSource
import reactive.dispose

/**
 * The names the permission screen uses for the reactive holders.
 */
typealias Emission = reactive.Emission
typealias EventRelay<T> = reactive.Trigger<T>
typealias StateRelay<T> = reactive.LiveState<T>
/**
 * LocationCache is the buffering Queue, so its events wait until a subscriber comes.
 */
typealias LocationCache<T> = reactive.Queue<T>

/**
 * Only forwards to EventBinder.bind with the same arguments.
 */
fun <T> bind(source: Emission, state: ObservableSource<T>, action: (T) -> Unit) =
    EventBinder.bind(source, state, action)

fun Emission.close() = dispose()

/*
 * Gives view code one entry point, bind, which passes its three arguments unchanged to
 * EventSubscriptions.subscribe.
 */
package app.observe

import events.EventSubscriptions
import io.reactivex.ObservableSource
import reactive.Emission

/**
 * Binds a view's action to a view model's events or state: EventSubscriptions under the name
 * the view side calls.
 */
object EventBinder {
    fun <T> bind(source: Emission, eventSource: ObservableSource<T>, action: (T) -> Unit) =
        EventSubscriptions.subscribe(source, eventSource, action)
}

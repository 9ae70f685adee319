/*
 * Extensions on Sourced that pass the receiver's source, an observable and its callback to
 * EventBinder; the two functions delegate in the same way.
 */
package ui.events

import app.observe.EventBinder
import app.source.Sourced
import io.reactivex.ObservableSource

fun <T> Sourced.bindEvents(eventSource: ObservableSource<T>, action: (T) -> Unit) {
    EventBinder.bind(source, eventSource, action)
}

fun <T> Sourced.bindLiveState(liveState: ObservableSource<T>, action: (T) -> Unit) {
    EventBinder.bind(source, liveState, action)
}

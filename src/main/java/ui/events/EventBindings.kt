package ui.events

import app.observe.EventBinder
import app.observe.EventSource
import app.observe.LiveState
import app.observe.LiveStateBinder
import app.source.Sourced

/**
 * Both helpers pass the receiver's source to the binder along with the stream and action.
 */
fun <T> Sourced.bindEvents(eventSource: EventSource<T>, action: (T) -> Unit) {
    EventBinder.bind(source, eventSource, action)
}

fun <T> Sourced.bindLiveState(liveState: LiveState<T>, action: (T) -> Unit) {
    LiveStateBinder.bind(source, liveState, action)
}

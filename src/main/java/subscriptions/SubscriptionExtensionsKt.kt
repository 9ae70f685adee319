/*
 * Extension functions that add event and Rx subscriptions to a ComponentSource's cellProvider, so
 * they are held by its composite disposable. Errors from b_2 and k_2 sources are wrapped in
 * ErrorEvent and sent to locationCache before they reach the subscriber.
 */
package subscriptions

import app.provider.ComponentSource
import errors.ErrorEvent
import events.EventFlow
import events.EventSource
import events.EventSubscriptions
import events.FlowSubscriptions
import j8.b_2
import j8.k_2
import app.rx2.subscribeOnIoWithAction
import app.rx2.subscribeOnIoWithConsumer

public fun <T> ComponentSource.collectEvents(eventSource: EventSource<T>, action: (T) -> Unit) {
    return EventSubscriptions.subscribe(cellProvider, eventSource, action)
}

public fun <T> ComponentSource.collectEventFlow(eventSource: EventFlow<T>, action: (T) -> Unit) {
    return FlowSubscriptions.subscribe(cellProvider, eventSource, action)
}

public fun ComponentSource.subscribe(completable: b_2, action: (() -> Unit)? = null) {
    // When action is null, NoOpAction is passed so completion still has a callback.
    cellProvider.compositeDisposable.add(completable.doOnError{paramError -> emitErrorOnCompletable(paramError)}.subscribeOnIoWithAction(action ?: subscriptions.NoOpAction))
}
public fun <T> ComponentSource.subscribeObservable(observable: k_2<T>, accept: (T) -> Unit) {
    // Unlike subscribe, accept is required; errors go through emitErrorOnObservable.
    cellProvider.compositeDisposable.add(observable.doOnError{paramError -> emitErrorOnObservable(paramError)}.subscribeOnIoWithConsumer(accept))
}

/**
 * Both error helpers send the same ErrorEvent regardless of the source type.
 */
private fun ComponentSource.emitErrorOnCompletable(e: Throwable) {
    locationCache.send(ErrorEvent(e))
}

private fun ComponentSource.emitErrorOnObservable(e: Throwable) {
    locationCache.send(ErrorEvent(e))
}

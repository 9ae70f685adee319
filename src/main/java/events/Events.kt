/*
 * Names RxJava sources for inputs and outputs and ties each subscription to a holder's composite
 * disposable.
 */
package events

import io.reactivex.Observable
import io.reactivex.ObservableSource
import reactive.Emission

/**
 * A view model's inputs and a view's outputs are RxJava 2 ObservableSources (reactive.Queue,
 * Trigger, LiveState).
 */
typealias EventSource<T> = ObservableSource<T>
typealias EventFlow<T> = ObservableSource<T>

/**
 * Subscribes action to a source for as long as the holder's subscriptions live.
 */
object EventSubscriptions {
    fun <T> subscribe(holder: Emission, source: ObservableSource<T>, action: (T) -> Unit) {
        // Observable.wrap adapts any ObservableSource; there is no error callback, so an error
        // from the source goes to RxJavaPlugins' global handler.
        holder.compositeDisposable.add(Observable.wrap(source).subscribe { action(it) })
    }
}

typealias FlowSubscriptions = EventSubscriptions

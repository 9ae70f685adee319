/*
 * Holds one owner's subscriptions in a single CompositeDisposable.
 */
package reactive

import io.reactivex.disposables.CompositeDisposable

/**
 * The subscriptions that one screen or view model holds. A view model ends them for good with
 * dispose() when it is cleared; a fragment clears its view's bindings through Sourced.
 */
class Emission {
    val compositeDisposable = CompositeDisposable()
}

/**
 * A disposed CompositeDisposable disposes anything added to it later at once, so an Emission
 * cannot be reused after this.
 */
fun Emission.dispose() = compositeDisposable.dispose()

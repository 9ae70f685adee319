/*
 * Clears an Emission's composite disposable, ending its subscriptions but not disposing the
 * container.
 */
package emission

import reactive.Emission

/**
 * Ends the bindings held in a source and keeps it usable, so a fragment can bind its next view to
 * the same source.
 */
object Emitter {
    fun emit(source: Emission) = source.compositeDisposable.clear()
}

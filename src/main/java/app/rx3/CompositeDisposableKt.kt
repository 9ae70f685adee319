/*
 * Adds a disposable to a container for later bulk disposal, silently skipping null.
 */
package app.rx3

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

fun addTo(container: DisposableContainer, disposable: Disposable?) {
    if (disposable != null) {
        container.add(disposable)
    }
}

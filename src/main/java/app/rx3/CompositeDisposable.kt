package app.rx3

import m8.b_2
import p8.a_2

/**
 * A null disposable is ignored instead of being added to the receiver.
 */
fun addTo(container: a_2, disposable: b_2?) {
    if (disposable != null) {
        container.add(disposable)
    }
}

/*
 * Wraps a value in k_2 or r_2 through their just factories.
 */
package app.rx3

import j8.k_2
import j8.r_2

/**
 * The receiver is evaluated when this is called, before anyone subscribes.
 */
fun <T> T.toObservableJust(): k_2<T> {
    return k_2.just(this)
}

fun <T> T.toSingleJust(): r_2<T> {
    return r_2.just(this)
}

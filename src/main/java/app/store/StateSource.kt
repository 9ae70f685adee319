package app.store

import o1.a_2.a_3
import function.d_2

/**
 * Implemented by stores that expose their lifecycle boundaries as lifecycleEvents.
 */
interface StateSource {
    val lifecycleEvents: d_2<a_3>
}

/*
 * Declares one property, lifecycleEvents, a d_2 typed by Lifecycle.Event.
 */
package app.store

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import function.d_2

interface StateSource {
    val lifecycleEvents: d_2<Lifecycle.Event>
}

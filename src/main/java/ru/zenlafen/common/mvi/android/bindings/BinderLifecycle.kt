package ru.zenlafen.common.mvi.android.bindings

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.ObservableSource

/**
 * A Binder lifecycle driven by a stream of BEGIN/END events, such as a view's lifecycle events.
 */
class BinderLifecycle(events: ObservableSource<Lifecycle.Event>) : Lifecycle, ObservableSource<Lifecycle.Event> by events

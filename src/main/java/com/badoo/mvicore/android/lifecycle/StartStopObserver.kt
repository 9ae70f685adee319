package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.boundary.BoundarySource.Boundary

/**
 * Binds on starting and unbinds on stopping
 */
class StartStopObserver : DefaultLifecycleObserver {

    /**
     * Assign before the observer can be called back; an unset value throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var observer: (Boundary) -> Unit

    /**
     * Unbind state
     */
    override fun onStop(owner: LifecycleOwner) =
         observer(Boundary.END)

    /**
     * Bind state
     */
    override fun onStart(owner: LifecycleOwner) =
            observer(Boundary.BEGIN)
}

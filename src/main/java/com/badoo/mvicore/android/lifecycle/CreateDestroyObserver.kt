package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.boundary.BoundarySource.Boundary

/**
 * Binds on creation and unbinds on destruction
 */
class CreateDestroyObserver : DefaultLifecycleObserver {
    /**
     * Must be assigned before either override runs; left unset, the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observer: (Boundary) -> Unit
    /**
     * Unbind state
     */
    override fun onDestroy(owner: LifecycleOwner) =
        observer(Boundary.END)

    /**
     * Bind state
     */
    override fun onCreate(owner: LifecycleOwner) =
            observer(Boundary.BEGIN)

}

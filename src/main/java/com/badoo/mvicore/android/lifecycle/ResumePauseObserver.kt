package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.boundary.BoundarySource.Boundary

/**
 * Binds on resuming and unbinds on pausing
 */
class ResumePauseObserver : DefaultLifecycleObserver {
    /**
     * Must be set before any lifecycle callback arrives; otherwise the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observer: (Boundary) -> Unit

    /**
     * Unbind state
     */
    override fun onPause(owner: LifecycleOwner) =
        observer(Boundary.END)

    /**
     * Bind state
     */
    override fun onResume(owner: LifecycleOwner) =
            observer(Boundary.BEGIN)

}

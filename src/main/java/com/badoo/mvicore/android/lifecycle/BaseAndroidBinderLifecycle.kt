/*
 * Turns Android lifecycle callbacks into a stream of Boundary values. On construction, an observer
 * built by the given factory is registered on the lifecycle, and whatever it reports is pushed
 * into a BehaviorSubject that this class exposes as its EventSource.
 */
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.boundary.BoundarySource
import app.boundary.BoundarySource.Boundary
import reactive.EventSource
import io.reactivex.subjects.BehaviorSubject

/**
 * Most base class for the binder lifecycle manager which changes its connection state according to given Android lifecycle
 */
abstract class BaseAndroidBinderLifecycle private constructor(
        androidLifecycle: Lifecycle,
        observerFactory: ((Boundary) -> Unit) -> DefaultLifecycleObserver,
        private val lifecycleSubject: BehaviorSubject<Boundary>
) : BoundarySource, EventSource<Boundary> by lifecycleSubject,
        LifecycleObserver {

    constructor(androidLifecycle: Lifecycle, observerFactory: ((Boundary) -> Unit) -> DefaultLifecycleObserver) :
            this(androidLifecycle, observerFactory, BehaviorSubject.create())


    init {
        // Because this is a BehaviorSubject, a late subscriber first receives the latest boundary
        // pushed so far.
        androidLifecycle.addObserver(observerFactory(lifecycleSubject::onNext))
    }

}

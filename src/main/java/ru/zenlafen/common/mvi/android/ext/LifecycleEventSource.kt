/*
 * Bridges a LifecycleOwner to MVICore Lifecycle events as a cold Observable: each subscription
 * registers its own mode-specific observer, which pushes events into that subscription's emitter,
 * and removes it again on dispose.
 */
package ru.zenlafen.common.mvi.android.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleMode
import com.badoo.mvicore.android.lifecycle.CreateDestroyObserver
import com.badoo.mvicore.android.lifecycle.ResumePauseObserver
import com.badoo.mvicore.android.lifecycle.StartStopObserver
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observable

/**
 * BEGIN and END as this owner's lifecycle enters and leaves the pair of states [mode] names
 * (resumed, created or started). A subscriber that comes late gets the current state at once.
 */
fun LifecycleOwner.getLifecycleEventSource(mode: LifecycleMode): Observable<Lifecycle.Event> =
    Observable.create { emitter ->
        val observer: DefaultLifecycleObserver = when (mode) {
            LifecycleMode.ResumePause -> ResumePauseObserver().also { it.observer = emitter::onNext }
            LifecycleMode.CreateDestroy -> CreateDestroyObserver().also { it.observer = emitter::onNext }
            LifecycleMode.StartStop -> StartStopObserver().also { it.observer = emitter::onNext }
        }
        // addObserver dispatches the owner's state changes up to its current state to the new
        // observer, which is how a late subscriber gets BEGIN at once.
        lifecycle.addObserver(observer)
        // Without this removal, a disposed subscription would leave the observer, and the emitter
        // it holds, registered on the lifecycle.
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }

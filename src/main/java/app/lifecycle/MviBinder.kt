package app.lifecycle

import android.annotation.SuppressLint
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import ru.zenlafen.common.mvi.android.bindings.BinderLifecycle
import app.store.StateSource

/**
 * Abstract MVI base binder. Owns a binder created over
 * `BinderLifecycle(viewLifecycleEvents)`, feeds the core lifecycle events into the
 * state source's `lifecycleEvents` consumer when a state source is given, then
 * applies [setup] to the binder.
 *
 * @param stateSource nullable [StateSource]; its `lifecycleEvents` consumer
 * receives [coreLifecycleEvents].
 * @param viewLifecycleEvents the view-lifecycle event stream wrapped into
 * `BinderLifecycle`.
 * @param coreLifecycleEvents the events passed to [stateSource]; used only
 * when [stateSource] is non-null (defaults to a single `BEGIN`).
 * @param setup applied to the binder.
 */
@SuppressLint("CheckResult")
abstract class MviBinder<TUiEvent, TViewModel, TNews>(
    stateSource: StateSource?,
    viewLifecycleEvents: j8.k_2<Lifecycle.Event>,
    coreLifecycleEvents: j8.k_2<Lifecycle.Event> = j8.k_2.just(Lifecycle.Event.BEGIN),
    setup: (Binder) -> Unit,
) {

    /**
     * Property initializers run before init, so the binder already exists when setup receives it.
     */
    private val binder: Binder = Binder(BinderLifecycle(viewLifecycleEvents))

    init {
        // Skipped when stateSource is null, so coreLifecycleEvents is then never used. The
        // returned value is discarded, which the CheckResult suppression covers.
        if (stateSource != null) coreLifecycleEvents.subscribe(stateSource.lifecycleEvents)
        // Runs after the state-source wiring.
        setup.invoke(binder)
    }
}

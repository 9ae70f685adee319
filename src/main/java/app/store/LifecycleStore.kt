package app.store

import app.function.BiTransformer
import app.function.Producer
import app.function.TriTransformer
import j8.k_2
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import function.d_2
import com.badoo.mvicore.feature.ActorReducerFeature

/**
 * wishSource and news default to null; the coreLifecycleEvents default k9.a_2.w0() is evaluated
 * afresh for each construction.
 */
open class LifecycleStore<Wish, Effect, State : Any, News>(
        initialState: State,
        bootstrapper: (() -> k_2<Wish>)? = null,
        actor: (State, Wish) -> k_2<out Effect>,
        reducer: (State, Effect) -> State,
        newsPublisher: ((Wish, Effect, State) -> News?)? = null,
        coreLifecycleEvents: k9.a_2<Lifecycle.Event> = k9.a_2.create(),
) : ActorReducerFeature<Wish, Effect, State, News>(
        initialState,
        bootstrapper,
        actor,
        reducer,
        newsPublisher,
), StateSource {

    private fun forwardLifecycleEvent(coreLifecycleEvents: k9.a_2<Lifecycle.Event>, boundary: Lifecycle.Event) {
        coreLifecycleEvents.onNext(boundary)
    }

    /**
     * Every Lifecycle.Event given to this d_2 is passed straight to coreLifecycleEvents through
     * forwardLifecycleEvent.
     */
    override val lifecycleEvents: d_2<Lifecycle.Event> = d_2 { forwardLifecycleEvent(coreLifecycleEvents, it) }
}

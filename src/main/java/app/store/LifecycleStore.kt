package app.store

import app.function.BiTransformer
import app.function.Producer
import app.function.TriTransformer
import j8.k_2
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import function.d_2
import io.reactivex.subjects.BehaviorSubject
import com.badoo.mvicore.feature.ActorReducerFeature

/**
 * bootstrapper and newsPublisher default to null; coreLifecycleEvents' default subject is made
 * afresh for each construction.
 */
open class LifecycleStore<Wish, Effect, State : Any, News>(
        initialState: State,
        bootstrapper: (() -> k_2<Wish>)? = null,
        actor: (State, Wish) -> k_2<out Effect>,
        reducer: (State, Effect) -> State,
        newsPublisher: ((Wish, Effect, State) -> News?)? = null,
        coreLifecycleEvents: BehaviorSubject<Lifecycle.Event> = BehaviorSubject.create(),
) : ActorReducerFeature<Wish, Effect, State, News>(
        initialState,
        bootstrapper,
        actor,
        reducer,
        newsPublisher,
), StateSource {

    private fun forwardLifecycleEvent(coreLifecycleEvents: BehaviorSubject<Lifecycle.Event>, boundary: Lifecycle.Event) {
        coreLifecycleEvents.onNext(boundary)
    }

    /**
     * Every lifecycle event given to this consumer is passed straight to coreLifecycleEvents.
     */
    override val lifecycleEvents: d_2<Lifecycle.Event> = d_2 { forwardLifecycleEvent(coreLifecycleEvents, it) }
}

package app.store

import app.function.BiTransformer
import app.function.Producer
import app.function.TriTransformer
import j8.k_2
import o1.a_2.a_3
import function.d_2
import u1.a_2
import io.reactivex.subjects.BehaviorSubject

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
        coreLifecycleEvents: BehaviorSubject<a_3> = BehaviorSubject.create(),
) : a_2<Wish, Effect, State, News>(
        initialState,
        bootstrapper,
        actor,
        reducer,
        newsPublisher,
), StateSource {

    private fun forwardLifecycleEvent(coreLifecycleEvents: BehaviorSubject<a_3>, boundary: a_3) {
        coreLifecycleEvents.onNext(boundary)
    }

    /**
     * Every lifecycle event given to this consumer is passed straight to coreLifecycleEvents.
     */
    override val lifecycleEvents: d_2<a_3> = d_2 { forwardLifecycleEvent(coreLifecycleEvents, it) }
}

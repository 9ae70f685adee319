// Stand-in for MVICore's com.badoo.mvicore.feature.ActorReducerFeature (MVICore is not served):
// wishes (and the bootstrapper's) go through the actor to effects, the reducer folds each effect
// into the state, and the news publisher may turn it into news. State and news are streams.
package com.badoo.mvicore.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Not a Disposable, as MVICore's features are: nothing here ever disposes the bootstrapper's or
 * the actor's subscriptions.
 */
open class ActorReducerFeature<Wish, Effect, State : Any, News>(
    initialState: State,
    bootstrapper: (() -> ObservableSource<out Wish>)? = null,
    private val actor: (State, Wish) -> ObservableSource<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val newsPublisher: ((Wish, Effect, State) -> News?)? = null,
) : ObservableSource<State>, Consumer<Wish> {

    private val states = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    val state: State
        get() = states.value!!

    val news: ObservableSource<News>
        get() = newsSubject

    init {
        bootstrapper?.let { disposables.add(Observable.wrap(it()).subscribe { wish -> accept(wish) }) }
    }

    override fun accept(wish: Wish) {
        disposables.add(Observable.wrap(actor(state, wish)).subscribe { effect -> reduce(wish, effect) })
    }

    private fun reduce(wish: Wish, effect: Effect) {
        val newState = synchronized(this) { reducer(state, effect).also(states::onNext) }
        newsPublisher?.invoke(wish, effect, newState)?.let(newsSubject::onNext)
    }

    override fun subscribe(observer: Observer<in State>) = states.subscribe(observer)
}

/*
 * Adapts rx.data helpers to plain function forms; unwrapData is imported under an alias so that
 * the wrapper below does not call itself.
 */
package rxext

import app.state.DataState
import io.reactivex.Observable
import io.reactivex.ObservableSource
import rx.data.unwrapData as unwrapDataStates

/**
 * The rx/data helpers in the call forms that app/feature/scan uses.
 */
fun <A, B> combineLatestPair(a: ObservableSource<A>, b: ObservableSource<B>): Observable<Pair<A, B>> =
    rx.data.combineLatestPair(a, b)

/**
 * Plain Observable.just; the T : Any bound keeps out nulls, which RxJava 2 rejects.
 */
fun <T : Any> just2(value: T): Observable<T> = Observable.just(value)

fun <T> unwrapData(source: Observable<DataState<T>>): Observable<T> = source.unwrapDataStates()

/*
 * Small RxJava helpers. They wrap single values as streams, pair up the latest values of two to
 * four sources as tuples, and zip Singles into tuples. combineLatest variants emit only after
 * every source has emitted at least once, then again on each later emission. Zip variants emit
 * once when all Singles succeed.
 */
package rx.data

import app.util.tuple.Quadruple
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

/**
 * The bound T : Any rejects nullable receivers, which Observable.just cannot hold.
 */
fun <T : Any> T.just() = Observable.just(this)

fun <T> justSingle(value: T) = Single.just(value)

fun <A, B> combineLatestPair(a: ObservableSource<A>, b: ObservableSource<B>): Observable<Pair<A, B>> =
    Observable.combineLatest(a, b, BiFunction<A, B, Pair<A, B>> { _a, _b -> Pair(_a, _b) })

fun <A, B, C> combineLatestTriple(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
): Observable<Triple<A, B, C>> =
    Observable.combineLatest(a, b, c, Function3<A, B, C, Triple<A, B, C>> { __a, __b, __c -> Triple(__a, __b, __c) })

fun <A, B, C, D> combineLatestQuad(
    a: ObservableSource<A>,
    b: ObservableSource<B>,
    c: ObservableSource<C>,
    d: ObservableSource<D>,
): Observable<Quadruple<A, B, C, D>> =
    Observable.combineLatest(a, b, c, d, Function4<A, B, C, D, Quadruple<A, B, C, D>> { __a, __b, __c, __d ->
        Quadruple(__a, __b, __c, __d)
    })

/**
 * Items for which block returns null are dropped; the rest are mapped to block's result.
 */
fun <T, R : Any> Observable<T>.mapNotNull(block: (T) -> R?): Observable<R> =
    this.filter { block(it) != null }.map { block(it)!! }

/**
 * Only moves subscription work onto the io scheduler; results are not moved back to any other
 * thread.
 */
fun <T> Single<T>.subscribeOnIo(): Single<T> =
    this.subscribeOn(Schedulers.io())

fun <A, B> zipPair(a: Single<A>, b: Single<B>): Single<Pair<A, B>> =
    Single.zip(a, b, BiFunction<A, B, Pair<A, B>> { _a, _b -> Pair(_a, _b) })

fun <A, B, C> zipTriple(
    a: Single<A>,
    b: Single<B>,
    c: Single<C>,
): Single<Triple<A, B, C>> =
    Single.zip(a, b, c, Function3<A, B, C, Triple<A, B, C>> { _a, _b, _c -> Triple(_a, _b, _c) })

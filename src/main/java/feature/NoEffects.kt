package feature

import io.reactivex.Observable

/**
 * An actor's answer when an action leads to no effect: a stream that completes at once.
 */
fun <T> noEffects(): Observable<T> = Observable.empty()

package rx.stream

/**
 * The project's action and event streams are RxJava 2 Observables.
 */
typealias ActionStream<T> = io.reactivex.Observable<T>

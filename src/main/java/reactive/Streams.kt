/*
 * Gives RxJava 2 types project names so that signatures read by role; each alias is the very same
 * type and can be mixed freely with its RxJava original.
 */
package reactive

/**
 * The project's streams are RxJava 2 types: ActionStream an Observable, StateStream a Single,
 * ActionCompletable and DetailsStream a Completable, EventSource an ObservableSource.
 */
typealias ActionStream<T> = io.reactivex.Observable<T>
typealias StateStream<T> = io.reactivex.Single<T>
typealias ActionCompletable = io.reactivex.Completable
typealias DetailsStream = io.reactivex.Completable
typealias EventSource<T> = io.reactivex.ObservableSource<T>

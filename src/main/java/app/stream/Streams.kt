/*
 * Three RxJava 2 types under shorter names. They add no behavior and mix freely with the
 * originals.
 */
package app.stream

/**
 * The project's streams are RxJava 2 types: ActionStream an Observable, ActionSubject a
 * PublishSubject, ActionSingle a Single.
 */
typealias ActionStream<T> = io.reactivex.Observable<T>
typealias ActionSubject<T> = io.reactivex.subjects.PublishSubject<T>
typealias ActionSingle<T> = io.reactivex.Single<T>

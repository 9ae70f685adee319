package app.stream

/**
 * The project's streams are RxJava 2 types: ActionStream an Observable, ActionSubject a
 * PublishSubject, ActionObserver an Observer, ActionSingle a Single.
 */
typealias ActionStream<T> = io.reactivex.Observable<T>
typealias ActionSubject<T> = io.reactivex.subjects.PublishSubject<T>
typealias ActionObserver<T> = io.reactivex.Observer<T>
typealias ActionSingle<T> = io.reactivex.Single<T>

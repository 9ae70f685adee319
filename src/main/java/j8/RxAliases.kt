// The minified RxJava 2 names of package io.reactivex, each pointed at its real class.
package j8

typealias k_2<T> = io.reactivex.Observable<T>
typealias r_2<T> = io.reactivex.Single<T>
typealias b_2 = io.reactivex.Completable
typealias n_2<T> = io.reactivex.ObservableSource<T>
typealias Single<T> = io.reactivex.Single<T>
typealias Completable = io.reactivex.Completable

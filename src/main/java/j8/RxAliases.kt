// RxJava 2 types of package io.reactivex under the names k_2, r_2, b_2 and n_2 that the code imports, and
// Single and Completable imported from this package.
package j8

/**
 * Each name is the identical RxJava type; Single and r_2, Completable and b_2 are interchangeable.
 */
typealias k_2<T> = io.reactivex.Observable<T>
typealias r_2<T> = io.reactivex.Single<T>
typealias b_2 = io.reactivex.Completable
typealias n_2<T> = io.reactivex.ObservableSource<T>
typealias Single<T> = io.reactivex.Single<T>
typealias Completable = io.reactivex.Completable

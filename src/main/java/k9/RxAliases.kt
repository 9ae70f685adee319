// The minified RxJava 2 names of package io.reactivex.subjects.
package k9

typealias a_2<T> = io.reactivex.subjects.BehaviorSubject<T>

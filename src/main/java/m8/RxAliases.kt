// The minified RxJava 2 names of package io.reactivex.disposables.
package m8

typealias a_2 = io.reactivex.disposables.CompositeDisposable
typealias b_2 = io.reactivex.disposables.Disposable

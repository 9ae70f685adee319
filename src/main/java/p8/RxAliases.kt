// The minified RxJava 2 name of io.reactivex.internal.disposables.DisposableContainer.
package p8

typealias a_2 = io.reactivex.internal.disposables.DisposableContainer

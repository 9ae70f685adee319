// The minified RxJava 2 name of io.reactivex.functions.Consumer.
package o8

typealias d_2<T> = io.reactivex.functions.Consumer<T>

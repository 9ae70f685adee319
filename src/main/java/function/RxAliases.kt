// The minified RxJava 2 name of io.reactivex.functions.Consumer, as the Kotlin files import it.
package function

typealias d_2<T> = io.reactivex.functions.Consumer<T>

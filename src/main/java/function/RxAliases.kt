// RxJava 2's io.reactivex.functions.Consumer under the name d_2 that the Kotlin files import.
package function

/**
 * Same type as Consumer; values pass between both names freely.
 */
typealias d_2<T> = io.reactivex.functions.Consumer<T>

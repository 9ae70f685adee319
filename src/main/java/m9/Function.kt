// kotlin.Function, the supertype of the function interfaces in app/function, under the name they import.
package m9

/**
 * R is the result type, as in kotlin.Function itself.
 */
typealias d_2<R> = Function<R>

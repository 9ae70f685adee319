/*
 * Starting from just(initial), chains combineLatest of the running result with each item in list
 * order, merging values through block.
 */
package rx.observables

import j8.k_2

fun <T : Any> List<k_2<T>>.foldObservables(
    initial: T,
    block: (T, T) -> T
): k_2<T> {
    var result = k_2.just(initial)
    for (item in this) {
        result = k_2.combineLatest(result, item) { first, second -> block(first, second) }
    }
    return result
}

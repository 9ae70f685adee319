/*
 * List helpers that join lists which may be null or wrap one value, each building a new list.
 */
package app.lists

/**
 * Null lists are skipped; null elements inside the remaining lists are kept.
 */
fun <T> concatLists(vararg lists: List<T>? ): List<T>{
    return listOfNotNull(*lists).flatten()
}

/**
 * Like concatLists, but null elements inside the kept lists are dropped as well.
 */
fun <T> concatListsNotNull(vararg lists: List<T>?): List<T>{
    return listOfNotNull(*lists).flatten().filterNotNull()
}

fun <T: Any?> T.singletonList(): List<T> {
    return listOf(this)
}

/**
 * Gives an empty list when element is null.
 */
fun <T: Any?> listOfNotNull(element: T): List<T> {
    // Qualified, since an unqualified call would resolve to this same-package function and
    // recurse.
    return kotlin.collections.listOfNotNull(element)
}

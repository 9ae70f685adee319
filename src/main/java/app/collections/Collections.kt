package app.collections

/**
 * Adds [collection] to this collection, reusing this one when it is a [LinkedHashSet].
 */
fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, even when null.
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // The receiver itself is mutated here, so the caller's set changes too.
    if (this is LinkedHashSet<T>) {
        addAll(collection)
        return this
    }
    // Other collections are copied, so duplicates are dropped and order is kept.
    val result: MutableCollection<T> = LinkedHashSet(this)
    result.addAll(collection)
    return result
}

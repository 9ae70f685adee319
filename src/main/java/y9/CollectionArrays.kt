/*
 * Copies a collection's elements into an array and treats the reported size only as a starting
 * capacity. If the iterator yields more elements, the array grows by about half; if it yields
 * fewer, the result is trimmed or, for a caller's array, null-terminated. Both functions share
 * this fill loop.
 */
package y9

private val EMPTY_ARRAY = Array<Any?>(0) { null }

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result

                    // For example, i = 4 gives 13 ushr 1 = 6. A wrapped product lands at or below
                    // i and is capped at Int.MAX_VALUE - 2.
                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) { // overflow!
                        if (i >= Int.MAX_VALUE - 2) throw java.lang.OutOfMemoryError()
                        newCapacity = Int.MAX_VALUE - 2
                    }

                    result = result.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }
    }
    // Empty collections and collections whose iterator starts empty share one zero-length array.
    return EMPTY_ARRAY
}

fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused when size fits; otherwise a new array of its component
            // type is allocated, so the returned array may not be the one passed in.
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> =
                if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result

                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) { // overflow!
                        if (i >= Int.MAX_VALUE - 2) throw java.lang.OutOfMemoryError()
                        newCapacity = Int.MAX_VALUE - 2
                    }

                    result = result.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // terminate the filled part of the caller's array
                        result[i] = null
                        return result
                    } else {
                        return result.copyOf(i)
                    }
                }
            }
        }
        // Reached when size was nonzero but the iterator was empty, and it nulls the first slot as
        // in the empty case.
        if (array.isNotEmpty()) array[0] = null
    }

    return array
}

/*
 * Walks an array front to back, with index marking the next position to read; remove is not
 * supported.
 */
package y9

import java.util.NoSuchElementException

/**
 * Read-only iterator over the elements of an array.
 */
internal class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            // index++ runs before the bounds check, so on failure the catch steps it back to size
            // and hasNext stays false.
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    @Suppress("UNSUPPORTED_FEATURE")
    public fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}

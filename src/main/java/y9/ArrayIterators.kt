/*
 * Returns a read-only iterator over the given array's elements.
 */
package y9

public fun <T> iterator(array: Array<out T>): Iterator<T> = ArrayIterator(array)

/*
 * Returns the larger of two values, preferring a when they're equal.
 */
package app.util

fun <T : Comparable<in T>> max(a: T, b: T): T = if (a < b) b else a

/*
 * Wraps a list of throwables as one exception. toString joins each element's toString with the
 * default ", " separator, and every printStackTrace overload prints each wrapped throwable's trace
 * in list order instead of this exception's own.
 */
package com.brivabex.rxdata.core

import java.io.PrintStream
import java.io.PrintWriter

/**
 * Exception that aggregates several errors into one.
 */
class CompositeException(
        override val message: String?,
        private val exceptions: List<Throwable>
) : Exception() {

    private object ThrowableStringifier : (Throwable) -> CharSequence {
        override fun invoke(throwable: Throwable): CharSequence = throwable.toString()
    }

    override fun printStackTrace() {
        for (exception in exceptions) {
            exception.printStackTrace()
        }
    }

    /**
     * An empty list gives an empty string.
     */
    override fun toString() = exceptions.joinToString(transform = ThrowableStringifier)

    override fun printStackTrace(stream: PrintStream) {
        for (exception in exceptions) {
            exception.printStackTrace(stream)
        }
    }

    override fun printStackTrace(writer: PrintWriter) {
        for (exception in exceptions) {
            exception.printStackTrace(writer)
        }
    }
}

/*
 * Reports an error by printing its stack trace to standard error. @JvmStatic lets Java callers
 * skip INSTANCE.
 */
package util

object ErrorLogger {
    @JvmStatic
    fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/*
 * Sends a coroutine exception to the CoroutineExceptionHandler in its context if there is one, and
 * otherwise to ExceptionHandlers. If the context handler itself throws, both exceptions are merged
 * and sent to ExceptionHandlers instead.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptions {
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            context[CoroutineExceptionHandler.Key]?.run {
                handleException(context, exception)
                // Returning here skips the fallback below, so a handler that completes normally is
                // the only one to see the exception.
                return
            }
        } catch (x: Throwable) {
            ExceptionHandlers.handleUncaughtException(context, combineExceptions(exception, x))
            return
        }

        ExceptionHandlers.handleUncaughtException(context, exception)
    }

    fun combineExceptions(exception: Throwable, handlerException: Throwable): Throwable {
        // A handler that rethrows the same object passes it on unchanged, because a throwable
        // cannot be added as suppressed to itself.
        if (exception === handlerException) return exception
        return RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            .also { it.addSuppressed(exception) }
    }
}

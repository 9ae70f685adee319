/*
 * Handles coroutine exceptions that no context handler took. Every CoroutineExceptionHandler found
 * through ServiceLoader gets the exception, and then the current thread's uncaught-exception
 * handler gets it too.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlers {
    /**
     * The handlers are loaded once, when the object first initializes, so services added later are
     * not seen.
     */
    private val handlers = ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).iterator().asSequence().toList()

    fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                // A handler that throws does not stop the loop: the merged exception goes to the
                // thread's handler and the next handler still runs.
                handler.handleException(context, exception)
            } catch (x: Throwable) { Thread.currentThread().run { uncaughtExceptionHandler.uncaughtException(this, CoroutineExceptions.combineExceptions(exception, x)) } }
        }

        Thread.currentThread().run { uncaughtExceptionHandler.uncaughtException(this, exception) }
    }
}

/*
 * Declares a job as a coroutine context element under its companion Key, so context[Job] finds it,
 * with its active state, completion callbacks and cancellation exception.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.CancellationException

interface Job : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Job>

    val isActive: Boolean
    fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: (cause: Throwable?) -> Unit): DisposableHandle
    fun getCancellationException(): CancellationException
}

package app.coroutines

import coroutine.context.AbstractCoroutineContextElement
import coroutine.context.AbstractCoroutineContextKey
import coroutine.context.Continuation
import coroutine.context.ContinuationInterceptor
import coroutine.context.CoroutineContext

abstract class CoroutineDispatcher2 : AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as kotlinx.coroutines.internal.d_2).n()
    }

    /**
     * This is final because releaseInterceptedContinuation casts back to this exact wrapper type.
     * Any other continuation would fail that cast.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return kotlinx.coroutines.internal.d_2(this, continuation)
    }

    open fun isDispatchNeeded(context: CoroutineContext) = true

    override fun toString(): String {
        return "${DebugStrings.simpleName(this)}@${DebugStrings.hexAddress(this)}"
    }

    /**
     * context[CoroutineDispatcher2] returns the interceptor only when it is a
     * CoroutineDispatcher2, and null otherwise.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher2>(
        ContinuationInterceptor, {
            it as? CoroutineDispatcher2
        }
    )
}

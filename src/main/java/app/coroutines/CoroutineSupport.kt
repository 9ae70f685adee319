package app.coroutines

import coroutine.context.Continuation
import coroutine.context.CoroutineContext
import coroutine.stack.CoroutineStackFrame

object CoroutineSupport {
    /**
     * Read once when the object initialises. Null, empty or "on" selects the scheduler and "off"
     * selects the legacy dispatcher. Any other value throws.
     */
    private val useCoroutineScheduler: Boolean = run {
        val coroutineSchedulerValue = kotlinx.coroutines.internal.v_2.d("kotlinx.coroutines.scheduler")
        when {
            coroutineSchedulerValue == null || coroutineSchedulerValue == "" || coroutineSchedulerValue == "on" -> true
            coroutineSchedulerValue == "off" -> false
            else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$coroutineSchedulerValue'")
        }
    }

    /**
     * Checked on every access, but the flag never changes after it is initialised.
     */
    val defaultDispatcher: CoroutineDispatcher2
        get() = if (useCoroutineScheduler) kotlinx.coroutines.scheduling.b_2.u else LegacyDispatcher.instance

    fun getCoroutineName(context: CoroutineContext): String? {
        // Names exist only in debug mode, and only for contexts with a CoroutineId. For example,
        // name "fetch" and id 7 give "fetch#7".
        if (!DebugMode.isEnabled()) return null
        val coroutineId = context.get(CoroutineId.Key) ?: return null
        val id = context.get(CoroutineName.Key)?.value ?: "coroutine"
        return "$id#${coroutineId.value}"
    }

    // Walks up the caller frames; the starting frame itself is never returned.
    tailrec fun findUndispatchedCompletion(value: CoroutineStackFrame): UndispatchedCoroutine<*>? {
        if (value is ContinuationMarker) return null
        val completion = value.callerFrame ?: return null
        if (completion is UndispatchedCoroutine<*>) return completion
        return findUndispatchedCompletion(completion)
    }

    fun updateUndispatched(
        continuation: Continuation<*>,
        context: CoroutineContext,
        contentValue: Any?
    ): UndispatchedCoroutine<*>? {
        if (continuation !is CoroutineStackFrame) return null
        // Without a ThreadContextElement the frame walk is skipped.
        if (context.get(ThreadContextElement) == null) return null
        val dispatched = findUndispatchedCompletion(continuation)
        dispatched?.updateThreadContext(context, contentValue)
        return dispatched
    }
}

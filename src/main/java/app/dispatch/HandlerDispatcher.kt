/*
 * A coroutine dispatcher that posts blocks to an Android Handler. It has a paired immediate
 * variant that runs a block inline when already on the handler's looper. Each normal instance
 * creates its immediate twin once in init, and the twin refers to itself. Equality and hashing
 * depend only on the handler's identity, so a dispatcher and its twin compare equal.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches execution onto Android [Handler].
 */
public class HandlerDispatcher private constructor(
    private val handler: Handler,
    private val name: String?,
    private val isImmediate: Boolean
) : DispatcherBase()
{
    /**
     * Set only during construction; the immediate getter returns immediateDispatcher instead.
     */
    @Volatile
    private var _immediate: HandlerDispatcher?

    private val immediateDispatcher: HandlerDispatcher

    /**
     * Dispatches execution onto the given [Handler].
     *
     * @param name Optional dispatcher name, shown by [toString].
     */
    public constructor(
        handler: Handler,
        name: String? = null
    ) : this(handler, name, false)

    init {
        _immediate = if (isImmediate) this else null
        // A normal instance builds one twin with the same handler and name. The twin's own init
        // takes the self branch, which stops the recursion.
        immediateDispatcher = _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }
    }

    override fun isDispatchNeeded(
        context: CoroutineContext
    ): Boolean = when {
        // Only the immediate variant running on the handler's own looper skips dispatch. The
        // normal variant always posts.
        isImmediate && Looper.myLooper() == handler.looper -> false
        else -> true
    }

    override fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ): Unit {
        handler.post(block)
    }

    /**
     * Immediate dispatcher.
     */
    override val immediate: HandlerDispatcher
        get() = immediateDispatcher

    override fun equals(
        any: Any?
    ): Boolean = any is HandlerDispatcher && any.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    /**
     * toStringInternalImpl is tried first. Otherwise the name, or the handler's text, is used,
     * with ".immediate" appended for the twin, so "ui" becomes "ui.immediate".
     */
    override fun toString(): String = toStringInternalImpl()
        ?: (name ?: handler.toString())
            .let { if (isImmediate) "$it.immediate" else it }
}

package pipeline

import function.ValueConsumer
import com.badoo.mvicore.binder.Connection

/**
 * Value consumer which simply forwards content to the delegate sink.
 *
 * @param Out The element type of outgoing pipes
 * @param In The element type of incoming pipes
 * @param wrapped The wrapped sink
 */
abstract class DelegatingSink<Out, In>(wrapped: ValueConsumer<In>) : ValueConsumer<In> {
    /**
     * connect, disconnect and emit only travel down through DelegatingSink layers; a plain
     * consumer at the end never receives them.
     */
    protected val delegate = wrapped

    /** The innermost wrapped sink which is not itself a delegating sink. */
    protected val rootSink: ValueConsumer<In> by lazy {
        var sink: ValueConsumer<*> = delegate
        // Follows delegates until one is not a DelegatingSink; computed once on first access, then
        // cached.
        while (sink is DelegatingSink<*, *>) sink = sink.delegate
        sink as ValueConsumer<In>
    }
    override fun accept(value: In) {
        // accept goes straight to the delegate, whatever its type.
        delegate.accept(value)
    }

    /**
     * Called when the pipe is connected to something
     *
     * @param connection The connection which is being attached
     */
    open fun connect(connection: Connection<Out, In>) {
        (delegate as? DelegatingSink<Out, In>)?.connect(connection)
    }

    /**
     * Called when the pipe is disconnected
     *
     * @param connection The connection which is being disconnected
     */
    open fun disconnect(connection: Connection<Out, In>) {
        (delegate as? DelegatingSink<Out, In>)?.disconnect(connection)
    }

    /**
     * Called when an item is being emitted.
     *
     * @param connection The connection on which this data is being emitted
     * @param value The value which is being emitted
     */
    open fun emit(connection: Connection<Out, In>, value: In) {
        (delegate as? DelegatingSink<Out, In>)?.emit(connection, value)
    }
}

package app.reflect

import app.function.Transformer

/**
 * Represents a property whose value is read from a receiver of type [T].
 */
public sealed interface ValueProvider<T, out V> : Bindable<V>, Transformer<T, V> {

    /**
     * Returns the value of this property for the given [receiver].
     */
    public fun get(receiver: T): V

    /**
     * Returns the [Accessor] of this property.
     */
    public fun toAccessor(): Accessor<T, V>

    /**
     * Accessor of a [ValueProvider], usable as an [InvocableFunction].
     */
    public interface Accessor<T, out V> :
        InvocableFunction<V>,
        Transformer<T, V> {
    }
}

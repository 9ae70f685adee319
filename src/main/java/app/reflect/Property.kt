package app.reflect

/**
 * A [ValueProvider] that is also [Bindable].
 */
public sealed interface Property<T, V> : ValueProvider<T, V>, Bindable<V>

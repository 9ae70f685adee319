package app.reflect

/**
 * The common supertype of [ValueProvider] and [Property].
 */
public sealed interface Bindable<out R> : Invocable<R>

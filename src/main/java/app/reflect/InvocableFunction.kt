package app.reflect

/**
 * Represents a function.
 */
public sealed interface InvocableFunction<out R> : Invocable<R>, Function<R>

package app.reflect

/**
 * The common supertype of [InvocableFunction] and [Bindable].
 *
 * @param R return type of the function.
 */
public sealed interface Invocable<out R> {
    /**
     * Calls this callable with the given arguments and returns the result.
     */
    public fun invoke(vararg args: Any?): R

    /**
     * The name of this callable.
     */
    val name: String
}

package reflect.callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M : Member> {
    /**
     * Reflection failures come out as these checked exceptions.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun invoke(args: Array<Any?>): Any?

    /**
     * Checks that the number of arguments provided matches the number of
     * arguments expected by this callable.
     *
     * @param args The arguments to check.
     */
    fun checkArgumentCount(args: Array<Any?>) {
        // Fails fast before invoke, for example when three arguments are passed to a callable
        // expecting two.
        if (argumentCount != args.size) {
            throw IllegalArgumentException(
                "Callable expects $argumentCount arguments, " +
                        "but ${args.size} were provided."
            )
        }
    }

    /**
     * The reflected member this callable wraps; M is covariant.
     */
    val member: M

    fun parameterTypes(): List<Type>
    fun returnType(): Type

    val argumentCount: Int get() = parameterTypes().size
}

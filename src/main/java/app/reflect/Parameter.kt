package app.reflect

/**
 * Represents a parameter of a [Invocable]: an instance parameter, an extension receiver parameter, or a regular parameter.
 */
public sealed interface Parameter {

    /**
     * The name of this parameter.
     */
    public val displayName: String

    /**
     * The kind of a parameter.
     */
    public enum class Kind {
        /**
         * Matches the three parameter sorts described above: instance, extension receiver,
         * regular.
         */
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }
}

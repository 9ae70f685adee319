/*
 * Wraps a Java class without Kotlin reflection: members throws, and equality and hashing use only
 * the class, not moduleName.
 */
package y9

class q_2(
    private val klass: Class<*>,
    private val moduleName: String,
) : e_2 {
    override fun c(): Class<*> = klass
    override val members get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?) = other is q_2 && c() == other.c()

    override fun hashCode() = c().hashCode()

    override fun toString(): String {
        return "${c()} (Kotlin reflection is not available)"
    }
}

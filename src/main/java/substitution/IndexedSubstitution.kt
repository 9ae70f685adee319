/*
 * Maps type parameters to type arguments by position for Kotlin reflection's type substitution.
 * get resolves a type to its TypeParameterDescriptor and returns the argument at that parameter's
 * index. Any other type yields null, meaning it is not substituted.
 */
package substitution

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

public class IndexedSubstitution(public val parameters: Array<TypeParameterDescriptor>, public val arguments: Array<TypeProjection>, private val allowsNullable: Boolean = false) : TypeSubstitution() {
    public override fun approximateContravariantCapturedTypes(): Boolean {
        return allowsNullable
    }

    public override fun get(key: KotlinType): TypeProjection? {
        val descriptor = key.getConstructor().getDeclarationDescriptor()
        val parameterDescriptor = descriptor as? TypeParameterDescriptor

        if ((parameterDescriptor != null)) {
            val index = parameterDescriptor.getIndex()

            // The name check rejects a parameter from another declaration that shares the index:
            // with parameters [K, T], T at index 1 gives arguments[1], but U at index 1 gives
            // null.
            if ((index < parameters.size && parameters[index].getName() == parameterDescriptor.getName())) {
                return arguments[index]
            }
        }

        return null
    }

    public override fun isEmpty(): Boolean {
        // Emptiness depends only on the arguments array.
        return arguments.size == 0
    }

    /**
     * This list-based constructor leaves allowsNullable false.
     */
    public constructor(parameters: List<TypeParameterDescriptor>, argumentsList: List<TypeProjection>) : this(parameters.toTypedArray(), argumentsList.toTypedArray())
}

/*
 * Immutable attributes of a type use; only howThisTypeIsUsed is required, and the other fields
 * have defaults.
 */
package app.typeattributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class JavaTypeAttributes(val howThisTypeIsUsed: TypeUsage, val flexibility: Flexibility = Flexibility.INFLEXIBLE, val isForAnnotationParameter: Boolean = false, val upperBoundOfTypeParameter: TypeParameterDescriptor? = null) {
    /**
     * Returns a copy with flexibility replaced and all other fields kept; the receiver is
     * unchanged.
     */
    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes {
        return this.copy(flexibility = flexibility)
    }
}

/*
 * Wraps an e_2 descriptor, returning it from getDescriptor and returning its defaultType as the
 * SimpleType.
 */
package app.descriptor

import la.e_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassType(private val classDescriptor: e_2, original: ClassType?) :
    DefaultTypeProvider, ClassifierHolder {

    private val original: ClassType = original ?: this
    private val initialDescriptor = classDescriptor

    override val defaultType: SimpleType
        get() = classDescriptor.defaultType

    /**
     * Equality and hashing use only the descriptor, so the original passed in never affects them.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassType)?.classDescriptor
    override fun hashCode() = classDescriptor.hashCode()
    final override fun getDescriptor(): e_2 = classDescriptor
    override fun toString() = "Class{$defaultType}"
}

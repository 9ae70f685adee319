/*
 * Builds the declared functions for the member scope of a function class from that class's
 * function type kind; the storage manager and class are passed unchanged to the base scope.
 */
package ja

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class e_2(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    // Only the Function and SuspendFunction kinds get a declared function.
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // The cast narrows the inherited containingClass to read functionTypeKind; any other class
        // type would throw ClassCastException here.
        return when ((containingClass as FunctionClassDescriptor).functionTypeKind) {
            // Both branches call the same factory and differ only in the flag: false here, true
            // for the suspend kind.
            FunctionTypeKind.Function.INSTANCE -> listOf(f_2.Factory.create(containingClass as FunctionClassDescriptor, false))
            FunctionTypeKind.SuspendFunction.INSTANCE -> listOf(f_2.Factory.create(containingClass as FunctionClassDescriptor, true))
            else -> emptyList()
        }
    }
}

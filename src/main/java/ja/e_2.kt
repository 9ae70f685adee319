package ja

import la.u_2
import app.cache.j_2
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class e_2(
    storageManager: j_2,
    containingClass: b_2
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    // Only the Function and SuspendFunction kinds get a declared function.
    override fun computeDeclaredFunctions(): List<u_2> {
        return when ((containingClass as b_2).functionTypeKind) {
            // The second argument is true only for SuspendFunction.
            FunctionTypeKind.Function.INSTANCE -> listOf(f_2.Factory.create(containingClass as b_2, false))
            FunctionTypeKind.SuspendFunction.INSTANCE -> listOf(f_2.Factory.create(containingClass as b_2, true))
            else -> emptyList()
        }
    }
}

package ja

import la.u_2
import app.cache.j_2

class e_2(
    storageManager: j_2,
    containingClass: b_2
) : qb.e_2(storageManager, containingClass) {

    // Only the Function and SuspendFunction kinds get a declared function.
    override fun h(): List<u_2> {
        return when ((k() as b_2).b1()) {
            // The second argument is true only for SuspendFunction.
            b_2.d_2.Function -> listOf(f_2.Q.a(k() as b_2, false))
            b_2.d_2.SuspendFunction -> listOf(f_2.Q.a(k() as b_2, true))
            else -> emptyList()
        }
    }
}

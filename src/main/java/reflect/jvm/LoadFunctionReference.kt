package reflect.jvm

import db.i_2
import la.n0_2
import tb.x_2

/**
 * Stateless, so this one instance serves every reflect() call as its loader.
 */
internal object LoadFunctionReference : Function2<x_2, i_2, n0_2> {
    override fun invoke(container: x_2, proto: i_2): n0_2 =
            container.loadFunction(proto)
}

package reflect.jvm

import db.i_2
import la.n0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Stateless, so this one instance serves every reflect() call as its loader.
 */
internal object LoadFunctionReference : Function2<MemberDeserializer, i_2, n0_2> {
    override fun invoke(container: MemberDeserializer, proto: i_2): n0_2 =
            container.loadFunction(proto)
}

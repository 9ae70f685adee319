package reflect.jvm

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import tb.x_2

/**
 * Stateless, so this one instance serves every reflect() call as its loader.
 */
internal object LoadFunctionReference : Function2<x_2, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override fun invoke(container: x_2, proto: ProtoBuf.Function): SimpleFunctionDescriptor =
            container.loadFunction(proto)
}

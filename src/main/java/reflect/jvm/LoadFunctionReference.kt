/*
 * Wraps MemberDeserializer.loadFunction as a singleton function object. It can be passed wherever
 * a two-argument function from a deserializer and a function proto to a descriptor is expected.
 */
package reflect.jvm

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal object LoadFunctionReference : Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override fun invoke(container: MemberDeserializer, proto: ProtoBuf.Function): SimpleFunctionDescriptor =
            container.loadFunction(proto)
}

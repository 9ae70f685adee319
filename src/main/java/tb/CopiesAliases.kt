// Minified kotlin-reflect name (serialization.deserialization), as the decompiled copies use it.
package tb

typealias x_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

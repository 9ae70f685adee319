// Minified names of kotlin-reflect's descriptors package, as the decompiled kotlin-reflect copies use them.
package la

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

typealias e_2 = ClassDescriptor
typealias n0_2 = SimpleFunctionDescriptor
typealias o0_2 = SourceElement

/** `y_2.a_2` was the module capability key (ModuleDescriptor.Capability, now the top-level ModuleCapability). */
object y_2 {
    typealias a_2<T> = ModuleCapability<T>
}

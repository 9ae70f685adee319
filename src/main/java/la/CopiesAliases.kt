// Minified names of kotlin-reflect's descriptors package, as the decompiled kotlin-reflect copies use them.
package la

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

typealias e_2 = ClassDescriptor
typealias o0_2 = SourceElement


// kotlin-reflect's ClassDescriptor and SourceElement under the names e_2 and o0_2 that app/descriptor,
// app/annotation and app/context import.
package la

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * Same types as ClassDescriptor and SourceElement; either name sees identical members.
 */
typealias e_2 = ClassDescriptor
typealias o0_2 = SourceElement

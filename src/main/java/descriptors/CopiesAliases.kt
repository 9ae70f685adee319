// kotlin-reflect's descriptors package, as the decompiled copies import it.
package descriptors

typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

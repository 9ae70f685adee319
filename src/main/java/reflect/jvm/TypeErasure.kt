package reflect.jvm

import ga.a0_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import la.e_2
import la.f_2

val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw a0_2("Cannot calculate JVM erasure for type: $this")

/**
 * Approximates the runtime class to which this type corresponds
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> upperBounds.firstOrNull { bound ->
            val classDescriptor = (bound as KTypeImpl).e().W0().h() as? e_2
            // Prefers the first bound whose descriptor is an e_2 of kind neither INTERFACE nor
            // ANNOTATION_CLASS. Otherwise it takes the first bound, and Any when there are no
            // bounds.
            classDescriptor != null && classDescriptor.r() != f_2.INTERFACE && classDescriptor.r() != f_2.ANNOTATION_CLASS
        }?.jvmErasure ?: upperBounds.firstOrNull()?.jvmErasure ?: Any::class
        else -> throw a0_2("Cannot calculate JVM erasure for type: $this")
    }

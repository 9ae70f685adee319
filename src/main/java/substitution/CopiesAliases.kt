// kotlin-reflect's types package, which the decompiled copies name `substitution`, with its minified names.
package substitution

typealias b0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias i0_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias i1_2 = kotlin.reflect.jvm.internal.impl.types.Variance
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias Substitution = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection

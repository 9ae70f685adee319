@file:JvmName("j_2")

package kotlin.reflect.jvm.internal.impl.types.checker

import la.y_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType

@get:JvmName("a")
val a: y_2.a_2<q_2<i_2>> = y_2.a_2<q_2<i_2>>("KotlinTypeRefiner")

/**
 * Refines each type with g, keeping input order.
 */
fun i_2.refineTypes(types: Iterable<KotlinType>): List<KotlinType> = types.map {
    refineType(it)
}

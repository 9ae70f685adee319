@file:JvmName("j_2")

package kotlin.reflect.jvm.internal.impl.types.checker

import la.y_2
import substitution.b0_2

@get:JvmName("a")
val a: y_2.a_2<q_2<i_2>> = y_2.a_2<q_2<i_2>>("KotlinTypeRefiner")

/**
 * Refines each type with g, keeping input order.
 */
fun i_2.refineTypes(types: Iterable<b0_2>): List<b0_2> = types.map {
    refineType(it)
}

@file:JvmName("e_2")

package kotlin.reflect.jvm.internal.impl.types.checker

import substitution.i1_2
import zb.p_2

/**
 * Exhaustive: each i1_2 constant maps to the p_2 constant of matching meaning.
 */
fun i1_2.convertVariance() = when(this) {
    i1_2.INVARIANT -> p_2.INV
    i1_2.IN_VARIANCE -> p_2.IN
    i1_2.OUT_VARIANCE -> p_2.OUT
}

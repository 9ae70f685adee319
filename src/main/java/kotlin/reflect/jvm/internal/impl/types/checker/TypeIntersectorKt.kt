@file:JvmName("f_2")

package kotlin.reflect.jvm.internal.impl.types.checker

import substitution.c0_2
import substitution.d0_2
import substitution.h1_2
import substitution.i0_2

fun a(types: List<h1_2>): h1_2 {
    return when (types.size) {
        // An empty list throws IllegalStateException; one element is returned unchanged.
        0 -> error("Expected some types")
        1 -> types.single()
        else -> {
            var hasFlexible = false
            var hasErrorType = false
            val converted = types.map {
                hasErrorType = hasErrorType || d0_2.a(it)
                when (it) {
                    is i0_2 -> it
                    is xb.v_2 -> {
                        // This returns from a itself, so that element becomes the whole result.
                        if (xb.s_2.a(it)) return it
                        hasFlexible = true
                        it.e1()
                    }
                }
            }

            // Error types take precedence over flexible ones.
            if (hasErrorType) {
                xb.u_2.j("Intersection of error types: $types")
            } else if (hasFlexible) {
                // Pairs the intersection of converted types with the intersection of the xb.y_2.d
                // forms.
                c0_2.d(
                    x_2.a.c(converted),
                    x_2.a.c(types.map {
                        xb.y_2.d(it)
                    })
                )
            } else {
                x_2.a.c(converted)
            }
        }
    }
}

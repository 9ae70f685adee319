package app.context

import la.o0_2
import za.l_2

/**
 * Adds access to an l_2 context on top of the o0_2 contract.
 */
interface ContextHolder : o0_2 {
    fun getContext(): l_2
}

package app.context

import la.o0_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

/**
 * Adds access to a JavaElement context on top of the o0_2 contract.
 */
interface ContextHolder : o0_2 {
    fun getContext(): JavaElement
}

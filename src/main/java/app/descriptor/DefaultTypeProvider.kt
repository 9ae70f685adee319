package app.descriptor

import substitution.i0_2

/** A descriptor holder that gives the default type of what it holds. */
interface DefaultTypeProvider {
    val defaultType: i0_2
}

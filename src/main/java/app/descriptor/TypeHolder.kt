package app.descriptor

import substitution.b0_2

/**
 * Default type provider that also exposes a b0_2 through getType.
 */
interface TypeHolder : DefaultTypeProvider {
    fun getType(): b0_2
}

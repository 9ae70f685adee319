/*
 * A Koin qualifier valued by a string, with data-class equality; it prints as q:'value'.
 */
package text.names

import org.koin.core.qualifier.Qualifier

data class TextName(override val value: String) : Qualifier {
    override fun toString(): String {
        return "q:'$value'"
    }
}

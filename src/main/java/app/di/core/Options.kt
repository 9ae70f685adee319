/*
 * Holds two mutable flags, both false by default, with matching toString.
 */
package app.di.core

data class Options(var isCreatedAtStart: Boolean = false, var override: Boolean = false) {
    override fun toString(): String =
        "Options(isCreatedAtStart=$isCreatedAtStart, override=$override)"
}

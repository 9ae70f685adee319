/*
 * Enumerates two kinds, Single and Factory, carrying no extra data.
 */
package app.di.core

enum class Kind {
    Single,
    Factory;
}

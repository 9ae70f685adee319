/*
 * Lists the two scope kinds, package and classifier, that are passed to ScopeTracker.
 */
package app.location

enum class ScopeKind {
    PACKAGE,
    CLASSIFIER,
}

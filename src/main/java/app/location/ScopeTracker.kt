/*
 * Declares a tracker that receives a file path, a Position, a scope name, a ScopeKind and a name
 * on each track call.
 */
package app.location

interface ScopeTracker {
    val isEnabled: Boolean
    fun track(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    /**
     * No-op tracker whose isEnabled is false.
     */
    object Disabled : ScopeTracker {
        override val isEnabled = false
        override fun track(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) = Unit
    }
}

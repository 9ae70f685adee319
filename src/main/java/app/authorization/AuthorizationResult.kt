/*
 * Closed set of authorization outcomes: granted, denied or revoked by policy, each carrying an id.
 */
package app.authorization

sealed class AuthorizationResult {

    abstract val id: String

    data class Granted(override val id: String) : AuthorizationResult()
    data class Denied(override val id: String) : AuthorizationResult()
    data class RevokedByPolicy(override val id: String) : AuthorizationResult()
}

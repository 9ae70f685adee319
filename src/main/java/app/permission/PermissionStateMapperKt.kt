package app.permission

import app.authorization.AuthorizationResult
import permissions.Permission

/**
 * An exhaustive `when` with no else, so any new status must be mapped here.
 */
fun Permission.toPermissionState(): AuthorizationResult =
    when (status()) {
        Permission.Status.GRANTED -> AuthorizationResult.Granted(name())
        Permission.Status.DENIED -> AuthorizationResult.Denied(name())
        // DENIED_NOT_SHOWN becomes plain Denied, so callers cannot tell it from DENIED.
        Permission.Status.DENIED_NOT_SHOWN -> AuthorizationResult.Denied(name())
        Permission.Status.REVOKED_BY_POLICY -> AuthorizationResult.RevokedByPolicy(name())
    }

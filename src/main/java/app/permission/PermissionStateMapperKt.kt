/*
 * Converts a runtime permission result into the app's authorization result, keeping the permission
 * name.
 */
package app.permission

import app.authorization.AuthorizationResult
import com.vanniktech.rxpermission.Permission

fun Permission.toPermissionState(): AuthorizationResult =
    when (state()) {
        Permission.State.GRANTED -> AuthorizationResult.Granted(name())
        Permission.State.DENIED -> AuthorizationResult.Denied(name())
        // Denial without a shown dialog maps to the same result as a plain denial, so callers
        // cannot tell them apart.
        Permission.State.DENIED_NOT_SHOWN -> AuthorizationResult.Denied(name())
        Permission.State.REVOKED_BY_POLICY -> AuthorizationResult.RevokedByPolicy(name())
    }

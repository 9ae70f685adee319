/*
 * Implements the permission requester on top of RxPermission, turning its results into
 * AuthorizationResult values. request and requestEach prompt through the library and map each
 * result with toPermissionState. check reads the current state directly without requesting
 * anything.
 */
package permission2

import android.content.Context
import app.authorization.AuthorizationResult
import app.permission.toPermissionState
import app.stream.ActionSingle
import app.stream.ActionStream
import com.vanniktech.rxpermission.RealRxPermission
import permission.AndroidPermission
import permission.toPermissionString
import permissionresult.PermissionResult

class RxPermissionRequester(
    appContext: Context
) : PermissionRequester {

    private val rxPermission = RealRxPermission.getInstance(appContext)

    private fun getPermissionStatus(permission: String): AuthorizationResult {
        // Granted is checked first, then RevokedByPolicy, and anything that is neither becomes
        // Denied.
        return when {
            rxPermission.isGranted(permission) -> AuthorizationResult.Granted(permission)
            rxPermission.isRevokedByPolicy(permission) -> AuthorizationResult.RevokedByPolicy(permission)
            else -> AuthorizationResult.Denied(permission)
        }
    }

    private fun toStatus(permission: PermissionResult): AuthorizationResult {
        return permission.toPermissionState()
    }

    private fun toStatusEach(permission: PermissionResult): AuthorizationResult {
        return permission.toPermissionState()
    }

    /**
     * The one result is mapped, then converted with toObservable to match the stream return type.
     */
    override fun request(androidPermission: AndroidPermission): ActionStream<AuthorizationResult> {
        return rxPermission
            .request(androidPermission.toPermissionString())
            .map(::toStatus)
            .toObservable()
    }

    override fun requestEach(androidPermissions: List<AndroidPermission>): ActionStream<AuthorizationResult> {
        // Each permission is turned into its string form and passed as varargs, and the library
        // emits one result per permission.
        val permissions = androidPermissions.map { it.toPermissionString() }
        return rxPermission
            .requestEach(*permissions.toTypedArray())
            .map(::toStatusEach)
    }

    override fun check(androidPermission: AndroidPermission): ActionSingle<AuthorizationResult> {
        // The status is computed when check is called, not when the single is subscribed. A later
        // subscription therefore sees the state from that earlier moment.
        return ActionSingle.just(getPermissionStatus(androidPermission.toPermissionString()))
    }
}

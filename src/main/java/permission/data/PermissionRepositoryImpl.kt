/*
 * Requests permissions through a requester and posts every resulting status to a shared updates
 * channel. Checks read the current status, and if it is not yet completed, they listen on that
 * channel for the same permission. A pending check therefore gets an answer only when a later
 * request result for that permission is posted.
 */
package permission.data

import app.authorization.AuthorizationResult
import j8.k_2
import j8.n_2
import model.checks.isCompleted
import permission.AndroidPermission
import permission.toPermissionString
import permission2.PermissionRequester
import permission2.PermissionUpdates
import sim.SimCardWriter

class PermissionRepositoryImpl(
    private val permissionRequestStatusDs: PermissionRequester,
    private val permissionStatusUpdatesDs: PermissionUpdates
) : SimCardWriter {

    // A finished status is emitted at once; otherwise wait for an update of the same permission.
    private fun resolveStatus(
        androidPermission: AndroidPermission,
        currentPermissionStatus: AuthorizationResult
    ): n_2<AuthorizationResult> {
        return when {
            // The other branch only filters and never limits, so every later matching update
            // passes through, not just the first.
            currentPermissionStatus.isCompleted() -> k_2.just(currentPermissionStatus)
            else -> permissionStatusUpdatesDs.observe().filter { update ->
                matchesPermission(androidPermission, update)
            }
        }
    }

    private fun matchesPermission(
        androidPermission: AndroidPermission,
        status: AuthorizationResult
    ): Boolean {
        val permissionString = androidPermission.toPermissionString()
        // Matches on the status id equalling the permission's string form.
        return status.id == permissionString
    }

    private fun publishUpdate(status: AuthorizationResult) {
        permissionStatusUpdatesDs.post(status)
    }

    private fun publishBulkUpdate(status: AuthorizationResult) {
        permissionStatusUpdatesDs.post(status)
    }

    override fun saveSimCard(androidPermission: AndroidPermission): k_2<AuthorizationResult> {
        // doOnNext posts each status as a side effect before handing it downstream, which wakes
        // any pending check for that permission.
        return permissionRequestStatusDs.request(androidPermission).doOnNext { status ->
            publishUpdate(status)
        }
    }

    override fun saveSimCards(androidPermissions: List<AndroidPermission>): k_2<AuthorizationResult> {
        // Each status emitted for the batch is posted the same way as a single request.
        return permissionRequestStatusDs.requestEach(androidPermissions).doOnNext { status ->
            publishBulkUpdate(status)
        }
    }

    override fun deleteSimCard(androidPermission: AndroidPermission): k_2<AuthorizationResult> {
        // The current status is read first, and flatMapObservable then either emits it directly or
        // switches to waiting on updates.
        return permissionRequestStatusDs.check(androidPermission).flatMapObservable { currentPermissionStatus ->
            resolveStatus(
                androidPermission = androidPermission,
                currentPermissionStatus = currentPermissionStatus
            )
        }
    }
}

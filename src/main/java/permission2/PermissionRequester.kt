/*
 * Defines how to ask for Android permissions one at a time or as a list, and how to read a
 * permission's current status as a single result.
 */
package permission2

import app.authorization.AuthorizationResult
import app.stream.ActionSingle
import app.stream.ActionStream
import permission.AndroidPermission

interface PermissionRequester {
    fun request(androidPermission: AndroidPermission): ActionStream<AuthorizationResult>
    fun requestEach(androidPermissions: List<AndroidPermission>): ActionStream<AuthorizationResult>
    fun check(androidPermission: AndroidPermission): ActionSingle<AuthorizationResult>
}

/*
 * Lets code post permission results and lets others observe them as a stream.
 */
package permission2

import app.authorization.AuthorizationResult
import app.stream.ActionStream

interface PermissionUpdates {
    fun observe(): ActionStream<AuthorizationResult>
    fun post(permissionStatus: AuthorizationResult)
}

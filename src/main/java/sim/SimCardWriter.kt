/*
 * Declares the write side of SIM card access. Each operation takes the permission, or list of
 * permissions, to check and returns a k_2 of AuthorizationResult.
 */
package sim

import app.authorization.AuthorizationResult
import j8.k_2
import permission.AndroidPermission

interface SimCardWriter {

    fun saveSimCard(
        permissionChecker: AndroidPermission
    ): k_2<AuthorizationResult>

    fun saveSimCards(
        permissionsChecker: List<AndroidPermission>
    ): k_2<AuthorizationResult>

    fun deleteSimCard(
        permissionChecker: AndroidPermission
    ): k_2<AuthorizationResult>
}

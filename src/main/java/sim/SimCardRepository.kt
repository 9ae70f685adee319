/*
 * Declares the read side of SIM card access: observing a permission, requesting a permission, and
 * fetching all cards, each returning a k_2 of AuthorizationResult.
 */
package sim

import app.authorization.AuthorizationResult
import j8.k_2
import permission.AndroidPermission

interface SimCardRepository {

    fun observePermission(
        permissionChecker: AndroidPermission
    ): k_2<AuthorizationResult>

    fun requestPermission(
        permissionChecker: AndroidPermission
    ): k_2<AuthorizationResult>

    fun getAllSimCards(): k_2<AuthorizationResult>

}

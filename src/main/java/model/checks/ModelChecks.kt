/*
 * Only the Granted authorization result counts as completed; every other result yields false.
 */
package model.checks

import app.authorization.AuthorizationResult

fun AuthorizationResult.isCompleted(): Boolean {
    return this is AuthorizationResult.Granted
}

package grantcheck

import app.authorization.AuthorizationResult
import model.checks.isCompleted

/**
 * A permission is granted when its result is Granted (model.checks.isCompleted).
 */
fun AuthorizationResult.isGranted(): Boolean = isCompleted()

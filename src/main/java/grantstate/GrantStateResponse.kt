package grantstate

/**
 * The result of a permission request, as the permission view model emits it.
 */
typealias GrantStateResponse = app.authorization.AuthorizationResult

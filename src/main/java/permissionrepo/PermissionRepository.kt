/*
 * Exposes SimCardRepository as PermissionRepository in the permissionrepo package.
 */
package permissionrepo

typealias PermissionRepository = sim.SimCardRepository

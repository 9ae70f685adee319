/*
 * Exposes SimCardWriter as PermissionsManager in the repository package.
 */
package repository

typealias PermissionsManager = sim.SimCardWriter

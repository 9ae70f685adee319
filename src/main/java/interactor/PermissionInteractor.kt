/*
 * Gives the SIM card repository a second name, PermissionInteractor.
 */
package interactor

typealias PermissionInteractor = sim.SimCardRepository

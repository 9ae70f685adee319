/*
 * Gives ScanSettings a second name, so both names denote one interface.
 */
package userlocation

typealias UserLocationInteractor = ScanSettings

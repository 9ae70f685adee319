/*
 * Exposes userlocation.ScanSettings as scansettings.ScanSettings, the same type.
 */
package scansettings

typealias ScanSettings = userlocation.ScanSettings

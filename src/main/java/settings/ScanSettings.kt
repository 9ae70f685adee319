/*
 * Exposes userlocation.ScanSettings as settings.ScanSettings, the same type.
 */
package settings

typealias ScanSettings = userlocation.ScanSettings

/*
 * Declares Bandwidth as one shared FieldName.Network.Pci field, keyed "RSRQ".
 */
package cellfield

object Bandwidth : FieldName.Network.Pci("RSRQ")

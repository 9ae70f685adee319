/*
 * Declares Frequency as one shared FieldName.Network.Pci field, keyed "RSRP".
 */
package cellfield

object Frequency : FieldName.Network.Pci("RSRP")

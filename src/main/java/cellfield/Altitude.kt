/*
 * Declares Altitude as one shared FieldName.Network.Pci field, keyed "CQI".
 */
package cellfield

object Altitude : FieldName.Network.Pci("CQI")

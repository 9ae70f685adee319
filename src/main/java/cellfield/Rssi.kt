/*
 * Adds a Network.Pci leaf named "RSSI", unlike Technology.Rssi's "ARFCN".
 */
package cellfield

object Rssi : FieldName.Network.Pci("RSSI")

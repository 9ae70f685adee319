/*
 * Declares Quality as one shared FieldName.Network.Pci field, keyed "Dbm".
 */
package cellfield

object Quality : FieldName.Network.Pci("Dbm")

/*
 * Declares Count as one shared FieldName.Network.Pci field, keyed "CqiTableIndex".
 */
package cellfield

object Count : FieldName.Network.Pci("CqiTableIndex")

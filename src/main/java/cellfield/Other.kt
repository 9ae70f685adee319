/*
 * Declares Other as one shared FieldName.Network.Pci field, keyed "TimingAdvance".
 */
package cellfield

object Other : FieldName.Network.Pci("TimingAdvance")

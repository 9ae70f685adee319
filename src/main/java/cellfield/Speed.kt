/*
 * Declares Speed as one shared FieldName.Network.Pci field, keyed "AsuLevel".
 */
package cellfield

object Speed : FieldName.Network.Pci("AsuLevel")

/*
 * Declares Carrier as a FieldName.Network.Pci field, keyed "ParametersUseForLevel".
 */
package cellfield

object Carrier : FieldName.Network.Pci("ParametersUseForLevel")

/*
 * Adds a Network.Pci leaf whose name and toString are "Level".
 */
package cellfield

object Level : FieldName.Network.Pci("Level")

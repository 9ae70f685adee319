/*
 * Declares Cid as one shared FieldName.Network.Pci field, keyed "RSSNR".
 */
package cellfield

object Cid : FieldName.Network.Pci("RSSNR")

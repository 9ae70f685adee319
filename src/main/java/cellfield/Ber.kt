/*
 * Declares Ber as one shared FieldName.Site.Sector field, keyed "CdmaEcio".
 */
package cellfield

object Ber : FieldName.Site.Sector("CdmaEcio")

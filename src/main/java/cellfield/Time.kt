/*
 * Declares Time as one shared FieldName.Site.Sector field, keyed "EvdoEcio".
 */
package cellfield

object Time : FieldName.Site.Sector("EvdoEcio")

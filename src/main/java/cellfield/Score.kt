/*
 * Declares Score as one shared FieldName.Site.Sector field, keyed "EvdoDbm".
 */
package cellfield

object Score : FieldName.Site.Sector("EvdoDbm")

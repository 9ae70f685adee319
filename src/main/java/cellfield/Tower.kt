/*
 * Declares Tower as one shared FieldName.Site.Sector field, keyed "EvdoLevel".
 */
package cellfield

object Tower : FieldName.Site.Sector("EvdoLevel")

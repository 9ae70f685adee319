/*
 * Declares Plmn as one shared FieldName.Site.Sector field, keyed "EvdoSnr".
 */
package cellfield

object Plmn : FieldName.Site.Sector("EvdoSnr")

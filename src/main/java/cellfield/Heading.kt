/*
 * Declares Heading as one shared FieldName.Site.Sector field, keyed "CdmaDbm".
 */
package cellfield

object Heading : FieldName.Site.Sector("CdmaDbm")

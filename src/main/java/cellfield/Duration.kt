/*
 * Declares Duration as one shared FieldName.Site.Sector field, keyed "CdmaLevel".
 */
package cellfield

object Duration : FieldName.Site.Sector("CdmaLevel")

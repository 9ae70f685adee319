/*
 * Declares Lac as one shared FieldName.Site.Neighbour field, keyed "Rscp".
 */
package cellfield

object Lac : FieldName.Site.Neighbour("Rscp")

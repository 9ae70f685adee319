/*
 * Dialog model holding the found and migrated cell counts from migration news.
 */
package app.scan.presentation

data class MigrationSuccessful(
	val numberOfFoundCells: Int,
	val numberOfMigratedCells: Int
) : DialogModel {
	companion object
}

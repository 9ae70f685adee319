/*
 * Turns every migration news into a dialog: idle news shows MigrationFailedDialog, and success
 * shows MigrationSuccessful with the found and migrated cell counts copied over unchanged. Never
 * returns null.
 */
package app.scan.presentation

import app.migration.MigrationStore

class MigrationNewsMapper : (MigrationStore.MigrationNews) -> ViewEffect {
	override fun invoke(news: MigrationStore.MigrationNews): ViewEffect {
		return when (news) {
			is MigrationStore.MigrationNews.MigrationIdle -> ViewEffect.ShowDialog(MigrationFailedDialog)
			is MigrationStore.MigrationNews.MigrationSuccessful -> ViewEffect.ShowDialog(
				dialogModel = MigrationSuccessful(
					numberOfFoundCells = news.numberOfFoundCells,
					numberOfMigratedCells = news.numberOfMigratedCells
				)
			)
		}
	}
}

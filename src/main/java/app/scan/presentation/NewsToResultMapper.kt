/*
 * Turns migration news into a cells store action: a successful migration gives Back, while idle
 * news gives null.
 */
package app.scan.presentation

import app.cells.CellsStore
import app.migration.MigrationStore

class NewsToResultMapper : (MigrationStore.MigrationNews) -> CellsStore.Action? {
	override fun invoke(news: MigrationStore.MigrationNews): CellsStore.Action? {
		return when (news) {
			is MigrationStore.MigrationNews.MigrationIdle -> null
			is MigrationStore.MigrationNews.MigrationSuccessful -> CellsStore.Action.Back
		}
	}
}

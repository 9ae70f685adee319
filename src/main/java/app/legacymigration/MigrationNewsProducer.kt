/*
 * Turns a finished migration into news, or null when there is nothing to report; only the effect
 * is read, not the event or the state.
 */
package app.legacymigration

import app.migration.MigrationStore.MigrationEvent
import app.migration.MigrationStore.MigrationFinished
import app.migration.MigrationStore.MigrationNews
import app.migration.MigrationStore.MigrationState
import migration.state.MigrationResult

class MigrationNewsProducer : (MigrationEvent, MigrationFinished, MigrationState) -> MigrationNews? {

  override fun invoke(wish: MigrationEvent, effect: MigrationFinished, state: MigrationState): MigrationNews? {
    return when (effect) {
      is MigrationFinished.MigrationFinishedSuccessfully -> {
        // A MigrationDone result reports its found and migrated counts, Cancelled reports
        // MigrationIdle, and Unavailable or Idle report nothing.
        when (val result = effect.migrationResult) {
          MigrationResult.Unavailable -> null
          MigrationResult.Idle -> null
          is MigrationResult.MigrationDone -> MigrationNews.MigrationSuccessful(result.foundCellsCount, result.migratedCellsCount)
          MigrationResult.Cancelled -> MigrationNews.MigrationIdle
        }
      }
      is MigrationFinished.MigrationFinishedUnsuccessfully -> MigrationNews.MigrationIdle
    }
  }
}

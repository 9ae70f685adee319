/*
 * Marks the migration as done after either outcome, so the state records that a run finished but
 * not whether it succeeded.
 */
package app.legacymigration

import app.migration.MigrationStore.MigrationFinished
import app.migration.MigrationStore.MigrationState

class MigrationStateReducer: (MigrationState, MigrationFinished) -> MigrationState {

  override fun invoke(state: MigrationState, effect: MigrationFinished): MigrationState {
    return when (effect) {
      is MigrationFinished.MigrationFinishedSuccessfully -> state.withMigrationDone(true)
      is MigrationFinished.MigrationFinishedUnsuccessfully -> state.withMigrationDone(true)
    }
  }
}

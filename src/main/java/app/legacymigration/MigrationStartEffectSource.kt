/*
 * Emits a start event carrying the cells once the cell state shows cells waiting for migration.
 */
package app.legacymigration

import talmenix.CellVerificationSource
import app.migration3.CellsMigrationState
import j8.k_2
import app.migration.MigrationStore.MigrationEvent
import java.util.concurrent.TimeUnit

class MigrationStartEffectSource(
  private val legacyDataMigrationInteractor: CellVerificationSource
): () -> k_2<MigrationEvent> {

  private fun createStartObservable(): k_2<MigrationEvent> {
    // Each state is delayed five seconds, then anything other than CellsForMigration is dropped,
    // so the cast in toStartedAction cannot fail.
    return legacyDataMigrationInteractor.cellsState()
      .delay(5, TimeUnit.SECONDS)
      .filter { isCanStartEvent(it) }
      .map { toStartedAction(it) }
      .toObservable()
  }

  private fun isCanStartEvent(state: CellsMigrationState) = state is CellsMigrationState.CellsForMigration

  private fun toStartedAction(state: CellsMigrationState): MigrationEvent {
    return (state as CellsMigrationState.CellsForMigration)
      .let { MigrationEvent.HandleCellsForMigrationFound(it.cells) }
  }

  override fun invoke() = createStartObservable()
}

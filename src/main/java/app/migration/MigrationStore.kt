/*
 * Defines a migration store built on LifecycleStore, along with the event, state, result and news
 * types it uses. By their signatures, the actor maps the current state and an incoming event to a
 * stream of MigrationFinished results. The reducer folds one result into a new state. The news
 * publisher derives optional news from an event, its result and the resulting state, and a null
 * return means no news.
 */
package app.migration

import cell.info.CellRecord
import app.polarity.DialogEvent
import migration.state.MigrationResult
import app.store.LifecycleStore
import stream.ActionStream

/**
 * The initial state handed to LifecycleStore is MigrationState(false), so a new store starts with
 * migration not done; the four functions are forwarded as given.
 */
class MigrationStore(
    actor: (MigrationState, MigrationEvent) -> ActionStream<out MigrationFinished>,
    reducer: (MigrationState, MigrationFinished) -> MigrationState,
    newsPublisher: (MigrationEvent, MigrationFinished, MigrationState) -> MigrationNews?,
    bootstrapper: () -> ActionStream<MigrationEvent>,
) : LifecycleStore<MigrationStore.MigrationEvent, MigrationStore.MigrationFinished, MigrationStore.MigrationState, MigrationStore.MigrationNews>(MigrationState(false), bootstrapper, actor, reducer, newsPublisher) {

  /**
   * Inputs for the actor: a list of cells found for migration, or a dialog event to handle.
   */
  sealed class MigrationEvent {

    /**
     * Equality uses List equals, which is structural, so events with the same cells in the same
     * order are equal and hash alike.
     */
    class HandleCellsForMigrationFound(val cells: List<CellRecord>) : MigrationEvent() {

      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          } else if (other !is HandleCellsForMigrationFound) {
              return false
          } else {
              if (cells != other.cells) {
                  return false
              }
              return true
          }
      }

      override fun hashCode(): Int {
          return cells.hashCode()
      }

      override fun toString(): String {
          return "HandleCellsForMigrationFound(cells=$cells)"
      }
    }

    /**
     * Equality and hash delegate entirely to the wrapped dialog event.
     */
    class HandleDialogEvent(val dialogEvent: DialogEvent) : MigrationEvent() {

      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          } else if (other !is HandleDialogEvent) {
              return false
          } else {
              if (dialogEvent != other.dialogEvent) {
                  return false
              }
              return true
          }
      }

      override fun hashCode(): Int {
          return dialogEvent.hashCode()
      }

      override fun toString(): String {
          return "HandleDialogEvent(dialogEvent=$dialogEvent)"
      }
    }
  }

  /**
   * Immutable: withMigrationDone returns a new instance rather than changing this one.
   */
  class MigrationState(val isMigrationDone: Boolean) {

      fun withMigrationDone(z: Boolean): MigrationState {
          return MigrationState(z)
      }

      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          } else if (other !is MigrationState) {
              return false
          } else {
              if (isMigrationDone != other.isMigrationDone) {
                  return false
              }
              return true
          }
      }

      override fun hashCode(): Int {
          // True maps to 1 and false to 0, and the conditional returns that same value, so the
          // hash agrees with equals.
          val a1 = if (isMigrationDone) 1 else 0
          return if (a1 != 0) 1 else a1
      }

      override fun toString(): String {
          return "State(isMigrationDone=$isMigrationDone)"
      }
  }

  /**
   * Results passing from actor to reducer: success carries a MigrationResult, failure is a single
   * shared object with no data.
   */
  sealed class MigrationFinished {

      class MigrationFinishedSuccessfully(val migrationResult: MigrationResult) : MigrationFinished() {

          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              } else if (other !is MigrationFinishedSuccessfully) {
                  return false
              } else {
                  if (migrationResult != other.migrationResult) {
                      return false
                  }
                  return true
              }
          }

          override fun hashCode(): Int {
              return migrationResult.hashCode()
          }

          override fun toString(): String {
              return "MigrationFinishedSuccessfully(migrationResult=$migrationResult)"
          }
      }

      object MigrationFinishedUnsuccessfully : MigrationFinished()
  }

  /**
   * News variants: counts of found and migrated cells after success, or an idle marker.
   */
  sealed class MigrationNews {

      class MigrationSuccessful(val numberOfFoundCells: Int, val numberOfMigratedCells: Int) : MigrationNews() {

          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              } else if (other !is MigrationSuccessful) {
                  return false
              } else {
                  if (numberOfFoundCells != other.numberOfFoundCells) {
                      return false
                  } else if (numberOfMigratedCells != other.numberOfMigratedCells) {
                      return false
                  }
                  return true
              }
          }

          override fun hashCode(): Int {
              // Int hashes are the values themselves, so 10 found and 7 migrated give 10*31+7 =
              // 317.
              return numberOfFoundCells.hashCode() * 31 + numberOfMigratedCells.hashCode()
          }

          override fun toString(): String {
              return "MigrationSuccessful(numberOfFoundCells=$numberOfFoundCells, numberOfMigratedCells=$numberOfMigratedCells)"
          }
      }

      object MigrationIdle : MigrationNews()
  }
}

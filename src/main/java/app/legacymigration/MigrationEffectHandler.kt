/*
 * Maps each migration event to the MigrationFinished values that follow from it. A found-cells
 * event, or a dialog answer asking to run, queries verificationState() and turns the result into
 * success or failure. Answers that end the flow call migrate(), and neutral answers give
 * noEffects(). All output is observed on the main thread and logged under the class name.
 */
package app.legacymigration

import talmenix.CellVerificationSource
import feature.noEffects
import j8.k_2
import app.migration.MigrationStore.MigrationEvent
import app.migration.MigrationStore.MigrationFinished
import app.migration.MigrationStore.MigrationState
import migration.state.MigrationResult
import app.polarity.Polarity
import app.rx3.logWith
import app.rx3.observeOnMain
import app.rx3.toObservableJust

class MigrationEffectHandler(
  private val legacyDataMigrationInteractor: CellVerificationSource
) : (MigrationState, MigrationEvent) -> k_2<out MigrationFinished> {

  private fun handleDialogResult(event: MigrationEvent.HandleDialogEvent): k_2<out MigrationFinished> {
    // Any dialog id other than the three below makes error() throw an IllegalStateException, so a
    // new dialog needs its own branch here.
    return when (event.dialogEvent.dialogId) {
      "DIALOG_ID_MIGRATION_CAN_START",
      "DIALOG_ID_MIGRATION_FAILED" -> {
        // The start and failure dialogs share this mapping: positive runs the check, negative ends
        // through migrate().
        when (event.dialogEvent.polarity) {
          Polarity.Positive -> startMigration()
          Polarity.Negative -> finishMigration()
          Polarity.Neutral -> noEffects()
        }
      }

      // After a successful run a positive answer finishes, a negative one runs the migration again
      "DIALOG_ID_MIGRATION_SUCCESSFUL" -> {
        when (event.dialogEvent.polarity) {
          Polarity.Positive -> finishMigration()
          Polarity.Negative -> startMigration()
          Polarity.Neutral -> noEffects()
        }
      }
      else -> error("Unexpected dialog ${event.dialogEvent.dialogId} in ${MigrationEffectHandler::class.java}")
    }
  }

  private fun startMigration(): k_2<out MigrationFinished> {
    return legacyDataMigrationInteractor.verificationState()
      .flatMapObservable { mapMigrationResult(it) }
  }

  /**
   * Only MigrationDone with at least one migrated cell is a success: a migratedCellsCount of 3
   * gives MigrationFinishedSuccessfully, while 0 or Cancelled gives
   * MigrationFinishedUnsuccessfully.
   */
  private fun mapMigrationResult(migrationResult: MigrationResult): k_2<out MigrationFinished> {
    return when (migrationResult) {
      is MigrationResult.Unavailable -> noEffects()
      is MigrationResult.Idle -> noEffects()
      is MigrationResult.MigrationDone -> {
        if (migrationResult.migratedCellsCount > 0) {
          MigrationFinished.MigrationFinishedSuccessfully(migrationResult).toObservableJust()
        } else {
          MigrationFinished.MigrationFinishedUnsuccessfully.toObservableJust()
        }
      }
      is MigrationResult.Cancelled -> MigrationFinished.MigrationFinishedUnsuccessfully.toObservableJust()
    }
  }

  /**
   * migrate() must complete before andThen continues with noEffects(), so this path builds no
   * MigrationFinished of its own.
   */
  private fun finishMigration(): k_2<MigrationFinished> {
    return legacyDataMigrationInteractor.migrate()
      .andThen(noEffects())
  }

  /**
   * The state argument is ignored and the event alone picks the branch; observeOnMain and logWith
   * apply to both branches.
   */
  override fun invoke(state: MigrationState, action: MigrationEvent): k_2<out MigrationFinished> {
    return when (action) {
      is MigrationEvent.HandleCellsForMigrationFound -> startMigration()
      is MigrationEvent.HandleDialogEvent -> handleDialogResult(action)
    }.observeOnMain()
      .logWith(MigrationEffectHandler::class.java.simpleName)
  }
}

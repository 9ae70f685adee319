/*
 * Forwards alert dialog events to the migration store, but only for the two migration dialog ids;
 * other dialog events and every other UI event give null.
 */
package app.scan.presentation

import app.polarity.DialogEvent
import app.migration.MigrationStore

class MigrationDialogMapper : (UiEvent) -> MigrationStore.MigrationEvent? {

	/**
	 * Matches the dialog id exactly against both migration ids; the list is rebuilt on each call.
	 */
	private fun isMigrationDialog(dialogEvent: DialogEvent): Boolean =
		dialogEvent.dialogId in listOf(
			"DIALOG_ID_MIGRATION_FAILED",
			"DIALOG_ID_MIGRATION_SUCCESSFUL"
		)

	override fun invoke(event: UiEvent): MigrationStore.MigrationEvent? = when (event) {
		is UiEvent.AlertDialogEvent -> {
			val migrationAlertDialogEvent = MigrationStore.MigrationEvent.HandleDialogEvent(event.dialogEvent)
			migrationAlertDialogEvent.takeIf { isMigrationDialog(event.dialogEvent) }
		}

		is UiEvent.BackPressed,
		is UiEvent.LocateCell,
		is UiEvent.RefreshClicked,
		is UiEvent.ResumeScreen,
		is UiEvent.OpenSettings,
		is UiEvent.SimSelected,
		is UiEvent.SetCellCirclesVisibility,
		is UiEvent.ToggleScanService,
		is UiEvent.ButtonClicked -> null
	}
}

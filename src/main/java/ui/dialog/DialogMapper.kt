/*
 * Turns the scan screen's dialog models into AlertDialogView models. The start and stop service
 * dialogs share confirm, while the migration results and the SIM choice are built inline. The ids
 * are strings that the answering store matches, so changing an id, or the order of the ACTIONS
 * entries, breaks the link between a dialog and its answer.
 */
package ui.dialog

import app.notify.AlertDialogView
import app.scan.presentation.DialogModel
import app.scan.presentation.MigrationFailedDialog
import app.scan.presentation.MigrationSuccessful
import app.scan.presentation.ServiceControlDialog
import app.scan.presentation.SimCardsState
import com.lorletia.eaglesecurity_unlim.R
import text.StringResource

/**
 * The scan screen's dialogs as AlertDialogView shows them. Each dialog's id is the one its store
 * reads back from the DialogEvent of the answer; the SIM dialog's options carry their SimCard.
 */
class DialogMapper : (DialogModel) -> AlertDialogView.Model {

    /**
     * ACTIONS[0] is the start dialog's id and ACTIONS[1] the stop dialog's. The success message
     * takes the found count and then the migrated count as its first and second arguments. Each
     * SIM option's id is DIALOG_ID_SELECT_SIM followed by its slot index, so slot 1 gives
     * DIALOG_ID_SELECT_SIM1. Its title receives slotIndex + 1, so slot 0 is numbered 1, and a null
     * displayName becomes an empty string. Any other DialogModel throws IllegalStateException
     * through error().
     */
    override fun invoke(dialogModel: DialogModel): AlertDialogView.Model = when (dialogModel) {
        is ServiceControlDialog.StartServiceAction -> confirm(
            ServiceControlDialog.ACTIONS[0], R.string.dialog_start_service_title, R.string.main__scan_service__button__run,
            StringResource(R.string.dialog_start_service_message),
        )
        is ServiceControlDialog.StopServiceAction -> confirm(
            ServiceControlDialog.ACTIONS[1], R.string.dialog_stop_service_title, R.string.main__scan_service__button__stop, null,
        )
        is MigrationFailedDialog -> AlertDialogView.Model(
            id = DIALOG_ID_MIGRATION_FAILED,
            title = StringResource(R.string.dialog_migration_title),
            message = StringResource(R.string.dialog_migration_failed_message),
            // Retry checks the cells again; Skip ends the migration (MigrationEffectHandler).
            positiveButton = AlertDialogView.ButtonModel(StringResource(R.string.retry)),
            negativeButton = AlertDialogView.ButtonModel(StringResource(R.string.dialog_migration_skip)),
        )
        is MigrationSuccessful -> AlertDialogView.Model(
            id = DIALOG_ID_MIGRATION_SUCCESSFUL,
            title = StringResource(R.string.dialog_migration_title),
            message = StringResource(
                R.string.dialog_migration_successful_message,
                listOf(dialogModel.numberOfFoundCells, dialogModel.numberOfMigratedCells),
            ),
            positiveButton = AlertDialogView.ButtonModel(StringResource(R.string.dialog_ok)),
        )
        is SimCardsState -> AlertDialogView.Model(
            id = DIALOG_ID_SELECT_SIM,
            title = StringResource(R.string.dialog_select_sim_title),
            message = null,
            negativeButton = AlertDialogView.ButtonModel(StringResource(R.string.dialog_cancel)),
            items = dialogModel.simCards.map { sim ->
                AlertDialogView.Model.OptionItem(
                    id = DIALOG_ID_SELECT_SIM + sim.slotIndex,
                    text = StringResource(R.string.sim_card_title, listOf(sim.slotIndex + 1, sim.displayName ?: "")),
                    parcel = sim,
                )
            },
        )
        else -> error("No dialog for $dialogModel")
    }

    /**
     * Gives both service dialogs the same shape: the action is the positive button and Cancel the
     * negative one; the stop dialog passes a null message.
     */
    private fun confirm(id: String, title: Int, positive: Int, message: StringResource?) = AlertDialogView.Model(
        id = id,
        title = StringResource(title),
        message = message,
        positiveButton = AlertDialogView.ButtonModel(StringResource(positive)),
        negativeButton = AlertDialogView.ButtonModel(StringResource(R.string.dialog_cancel)),
    )

    /**
     * Code elsewhere that reads an answer matches these ids by their string value, so renaming a
     * value here breaks that match.
     */
    private companion object {
        const val DIALOG_ID_MIGRATION_FAILED = "DIALOG_ID_MIGRATION_FAILED"
        const val DIALOG_ID_MIGRATION_SUCCESSFUL = "DIALOG_ID_MIGRATION_SUCCESSFUL"
        // Also the prefix of every SIM option's id.
        const val DIALOG_ID_SELECT_SIM = "DIALOG_ID_SELECT_SIM"
    }
}

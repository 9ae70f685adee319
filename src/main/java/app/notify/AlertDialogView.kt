/*
 * Builds and shows an Android AlertDialog from a Model, turning each Bitmap2 text into a string
 * through the MessageFormatter, and reports what the user does as reactive streams. show builds
 * the dialog, shows it and stores it so dismiss can close it later. Button clicks emit a
 * DialogEvent carrying the model id and a polarity, and list taps emit the chosen OptionItem. Both
 * are PublishSubjects, so observers must subscribe before the click.
 */
package app.notify

import android.app.Activity
import android.app.AlertDialog
import android.widget.ArrayAdapter
import app.polarity.DialogEvent
import app.polarity.Polarity
import ext.applyIfNotNull
import j8.k_2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import text.Bitmap2
import text.MessageFormatter

class AlertDialogView(private val activity: Activity, private val printer: MessageFormatter) {

    private val dialogEvents: PublishSubject<DialogEvent> = PublishSubject.create()
    /**
     * Keeps only the most recently shown dialog; showing another replaces the reference without
     * closing the earlier one.
     */
    private val activeDialog: BehaviorSubject<AlertDialog> = BehaviorSubject.create()
    private val optionSelections: PublishSubject<Model.OptionItem> = PublishSubject.create()

    fun dismiss() {
        // Does nothing when no dialog has been shown yet, because value is then null.
        activeDialog.value?.dismiss()
    }

    fun observeOptionSelections(): k_2<Model.OptionItem> = optionSelections

    fun observeDialogEvents(): k_2<DialogEvent> = dialogEvents

    fun show(dialogModel: Model) {
        val dialog = buildDialog(dialogModel).show()
        activeDialog.onNext(dialog)
    }

    /**
     * Each nullable part of the model is handed to applyIfNotNull with a lambda that configures
     * the builder for that part. Button listeners capture dialogModel.id so subscribers can tell
     * which dialog a click came from.
     */
    private fun buildDialog(dialogModel: Model): AlertDialog.Builder {
        return AlertDialog
            .Builder(activity)
            .setTitle(resolveText(dialogModel.title))
            .applyIfNotNull(
                dialogModel.message,
                ifNonNull = { builder, message -> builder.setMessage(resolveText(message)) }
            )
            .applyIfNotNull(
                dialogModel.positiveButton,
                ifNonNull = { builder, positiveButtonModel ->
                    builder.setPositiveButton(resolveText(positiveButtonModel.text)) { _, _ ->
                        dialogEvents.onNext(DialogEvent(dialogModel.id, Polarity.Positive))
                    }
                }
            )
            .applyIfNotNull(
                dialogModel.negativeButton,
                ifNonNull = { builder, negativeButtonModel ->
                    builder.setNegativeButton(resolveText(negativeButtonModel.text)) { _, _ ->
                        dialogEvents.onNext(DialogEvent(dialogModel.id, Polarity.Negative))
                    }
                }
            )
            .applyIfNotNull(
                dialogModel.neutralButton,
                ifNonNull = { builder, neutralButtonModel ->
                    builder.setNeutralButton(resolveText(neutralButtonModel.text)) { _, _ ->
                        dialogEvents.onNext(DialogEvent(dialogModel.id, Polarity.Neutral))
                    }
                }
            )
            .applyIfNotNull(
                dialogModel.items,
                ifNonNull = { builder, items ->
                    builder
                        .setAdapter(
                            ArrayAdapter(
                                builder.context,
                                android.R.layout.select_dialog_item,
                                items.map { resolveText(it.text) }
                            )
                        ) { _, selectedItemIndex ->
                        optionSelections.onNext(items[selectedItemIndex])
                    }

                }
            )
    }

    private fun resolveText(text: Bitmap2): String {
        return printer.format(text)
    }

    /**
     * message has no default and must be passed, even as null, while buttons and items default to
     * null.
     */
    data class Model(
        val id: String,
        val title: Bitmap2,
        val message: Bitmap2?,
        val positiveButton: ButtonModel? = null,
        val negativeButton: ButtonModel? = null,
        val neutralButton: ButtonModel? = null,
        val items: List<OptionItem>? = null
    ) {
        /**
         * Convenience api for showing multiple options.
         */
        data class OptionItem(val id: String, val text: Bitmap2, val parcel: Any?)
    }

    data class ButtonModel(val text: Bitmap2)
}

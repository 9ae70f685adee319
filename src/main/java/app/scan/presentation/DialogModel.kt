package app.scan.presentation

/**
 * A dialog the scan screen shows through ViewEffect.ShowDialog.
 */
interface DialogModel

/**
 * The name SimCardsState gives its dialog model.
 */
typealias ViewState = DialogModel

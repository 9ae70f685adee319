package app.scan.presentation

/**
 * A dialog the scan screen shows through ViewEffect.ShowDialog.
 */
interface DialogModel

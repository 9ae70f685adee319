package app.polarity

/**
 * An answer from a dialog: which dialog (the id its model was shown with) and which button.
 */
data class DialogEvent(val dialogId: String, val polarity: Polarity)

/*
 * One-off effects for the view: show a dialog, dismiss it, finish, or ignore.
 */
package app.scan.presentation

sealed class ViewEffect {
	data class ShowDialog(
		val dialogModel: DialogModel
	) : ViewEffect()

	object DismissDialog : ViewEffect()
	object Finish : ViewEffect()
	object Ignore : ViewEffect()
}

/*
 * Two dialog models for starting and stopping the service, and a list of two action strings.
 */
package app.scan.presentation

sealed interface ServiceControlDialog : DialogModel {
	object StartServiceAction : ServiceControlDialog

	object StopServiceAction : ServiceControlDialog

	companion object {
		val ACTIONS: List<String> = listOf("START_SERVICE", "STOP_SERVICE")
	}
}

/*
 * Converts scan-service view events into dialog effects: no event dismisses the dialog, and a show
 * request picks the start or stop service dialog by its string id.
 */
package app.scan.presentation

import app.effects.ScanServiceFeature

class DialogNewsMapper() : (ScanServiceFeature.ViewEvent) -> ViewEffect {
  override fun invoke(news: ScanServiceFeature.ViewEvent): ViewEffect {
    return when (news) {
      is ScanServiceFeature.ViewEvent.NoViewEvent -> {
        ViewEffect.DismissDialog
      }
      is ScanServiceFeature.ViewEvent.ShowDialog -> {
        when (news.dialogId) {
          "START_SERVICE" -> {
            ViewEffect.ShowDialog(ServiceControlDialog.StartServiceAction)
          }
          "STOP_SERVICE" -> {
            ViewEffect.ShowDialog(ServiceControlDialog.StopServiceAction)
          }
          else -> {
            // Any other id throws IllegalStateException, so each new dialog id sent by
            // ScanServiceFeature must get a branch here.
            error("Unexpected dialog id from ${ScanServiceFeature::class}")
          }
        }
      }
    }
  }

}

/*
 * Maps UI events to scan-service actions. The toggle button becomes ToggleServiceClicked and
 * ConfirmMigration becomes ToggleNotificationsClicked. Dialog events pass only for service control
 * dialogs. Every other event yields null, which the binder drops.
 */
package app.scan.presentation

import app.effects.ScanServiceFeature

class UiEventToActionMapper : (UiEvent) -> ScanServiceFeature.Action? {
  override fun invoke(uiEvent: UiEvent): ScanServiceFeature.Action? {
    return when (uiEvent) {
      is UiEvent.ToggleScanService -> ScanServiceFeature.Action.ToggleServiceClicked
      is UiEvent.AlertDialogEvent -> {
        // Only events of the service control dialogs are forwarded
        if (uiEvent.dialogEvent.dialogId in ServiceControlDialog.ACTIONS) {
          ScanServiceFeature.Action.HandleDialogEvent(uiEvent.dialogEvent)
        } else {
          null
        }
      }
      is UiEvent.ConfirmMigration -> ScanServiceFeature.Action.ToggleNotificationsClicked
      is UiEvent.BackPressed,
      is UiEvent.LocateCell,
      is UiEvent.RefreshClicked,
      is UiEvent.SetCellCirclesVisibility,
      is UiEvent.ResumeScreen,
      is UiEvent.OpenSettings,
      is UiEvent.SimSelected -> {
        // Listing each remaining subtype instead of an else branch keeps the when exhaustive, so a
        // new UiEvent fails to compile here until it is mapped.
        null
      }
    }
  }
}

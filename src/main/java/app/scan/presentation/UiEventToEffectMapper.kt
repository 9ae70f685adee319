/*
 * Maps UI events to SIM selector actions. A chosen SIM updates the selection, and opening settings
 * sends NoAction. All other events give null, so nothing reaches the selector.
 */
package app.scan.presentation

import app.tracking.SimCardSelector

class UiEventToEffectMapper() : (UiEvent) -> SimCardSelector.GalsaVioAction? {
  override fun invoke(uiEvent: UiEvent): SimCardSelector.GalsaVioAction? {
    return when (uiEvent) {
      is UiEvent.SimSelected -> SimCardSelector.GalsaVioAction.UpdateSelectedSim(uiEvent.sim)

      is UiEvent.OpenSettings -> SimCardSelector.GalsaVioAction.NoAction

      is UiEvent.AlertDialogEvent,
      is UiEvent.RefreshClicked,
      is UiEvent.ResumeScreen,
      is UiEvent.LocateCell,
      is UiEvent.BackPressed,
      is UiEvent.SetCellCirclesVisibility,
      is UiEvent.ToggleScanService,
      is UiEvent.ConfirmMigration,
      -> null
    }
  }
}

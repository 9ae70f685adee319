/*
 * Lists every event the scan view can emit. ScanPresenter sends each event to five mappers, and
 * the mappers shown list every subtype, so a new subtype must be added to each of them.
 */
package app.scan.presentation

import app.polarity.DialogEvent
import app.telephony.sim.SimCard
import cell.info.CellId

sealed class UiEvent {
  object BackPressed : UiEvent()
  object ToggleScanService : UiEvent()
  object RefreshClicked : UiEvent()
  object ResumeScreen : UiEvent()
  object OpenSettings : UiEvent()
  object ConfirmMigration : UiEvent()
  /** The name three mappers give ConfirmMigration. */
  typealias ButtonClicked = ConfirmMigration
  data class LocateCell(val cellId: CellId) : UiEvent()
  data class SetCellCirclesVisibility(val isVisible: Boolean) : UiEvent()
  data class AlertDialogEvent(val dialogEvent: DialogEvent) : UiEvent()
  data class SimSelected(val sim: SimCard) : UiEvent()
}

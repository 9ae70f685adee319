/*
 * Turns UI events into cells store actions: resuming refreshes, locating a cell selects it by id,
 * and circle visibility passes through. Every other event gives null.
 */
package app.scan.presentation

import app.cells.CellsStore

class CellsUiEventMapper : (UiEvent) -> CellsStore.Action? {
	/**
	 * The when has no else branch, so a new UiEvent subtype must be placed in one of these groups
	 * before this compiles.
	 */
	override fun invoke(uiEvent: UiEvent): CellsStore.Action? = when (uiEvent) {
		is UiEvent.RefreshClicked,
		is UiEvent.BackPressed,
		is UiEvent.SimSelected,
		is UiEvent.OpenSettings,
		is UiEvent.AlertDialogEvent,
		is UiEvent.ToggleScanService,
		is UiEvent.ButtonClicked -> null

		is UiEvent.ResumeScreen -> CellsStore.Action.Refresh
		is UiEvent.LocateCell -> CellsStore.Action.SelectAndLocateCell(uiEvent.cellId)
		is UiEvent.SetCellCirclesVisibility -> CellsStore.Action.SetCellCirclesVisibility(uiEvent.isVisible)
	}
}

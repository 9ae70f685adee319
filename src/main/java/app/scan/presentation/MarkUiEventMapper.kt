package app.scan.presentation

import news.feed.MarkStore

/**
 * Back press refreshes the mark store and toggling the scan service resets it. Other events give
 * null.
 */
class MarkUiEventMapper : (UiEvent) -> MarkStore.Action? {
	override fun invoke(event: UiEvent): MarkStore.Action? = when (event) {
		is UiEvent.BackPressed -> MarkStore.Action.Refresh
		is UiEvent.ToggleScanService -> MarkStore.Action.Reset
		is UiEvent.AlertDialogEvent,
		is UiEvent.LocateCell,
		is UiEvent.RefreshClicked,
		is UiEvent.ResumeScreen,
		is UiEvent.OpenSettings,
		is UiEvent.SimSelected,
		is UiEvent.SetCellCirclesVisibility,
		is UiEvent.ButtonClicked -> null
	}
}

package app.scan.presentation

import news.feed.MarkStore

/**
 * Back press refreshes the mark store and the refresh button resets it. Other events give
 * null.
 */
class MarkUiEventMapper : (UiEvent) -> MarkStore.Action? {
	override fun invoke(event: UiEvent): MarkStore.Action? = when (event) {
		is UiEvent.BackPressed -> MarkStore.Action.Refresh
		is UiEvent.RefreshClicked -> MarkStore.Action.Reset
		is UiEvent.AlertDialogEvent,
		is UiEvent.LocateCell,
		is UiEvent.ToggleScanService,
		is UiEvent.ResumeScreen,
		is UiEvent.OpenSettings,
		is UiEvent.SimSelected,
		is UiEvent.SetCellCirclesVisibility,
		is UiEvent.ButtonClicked -> null
	}
}

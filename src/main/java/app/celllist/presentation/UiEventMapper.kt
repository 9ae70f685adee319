/*
 * Translates each view event into exactly one CellsStore action, without reading any state.
 */
package app.celllist.presentation

import app.cells.CellsStore
import cellDetails.UiEvent

internal class UiEventMapper : (UiEvent) -> CellsStore.Action {

    override fun invoke(uiEvent: UiEvent) = when (uiEvent) {
        UiEvent.ShowAllCellsClick -> CellsStore.Action.Refresh
        UiEvent.CloseAllCellsClick -> CellsStore.Action.Initialize
        UiEvent.CellHeaderClick -> CellsStore.Action.Retry
        is UiEvent.LocateCell -> CellsStore.Action.LocateCell(uiEvent.cellId)
        UiEvent.PanelCollapsed -> CellsStore.Action.SetCellDetailsExpanded(isExpanded = false)
        UiEvent.PanelExpanded -> CellsStore.Action.SetCellDetailsExpanded(isExpanded = true)
    }
}

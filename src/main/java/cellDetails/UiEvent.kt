/*
 * User and sheet actions the details fragment forwards to its presenter; only LocateCell carries
 * data.
 */
package cellDetails

import cell.info.CellId

internal sealed class UiEvent {
    object CellHeaderClick : UiEvent()
    object PanelExpanded : UiEvent()
    object PanelCollapsed : UiEvent()
    object ShowAllCellsClick : UiEvent()

    data class LocateCell(val cellId: CellId) : UiEvent()
    object CloseAllCellsClick : UiEvent()
}

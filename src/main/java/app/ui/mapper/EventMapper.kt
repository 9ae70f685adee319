/*
 * Turns map events into CellsStore actions: a marker click selects its cell, map start dismisses,
 * and other events give null.
 */
package app.ui.mapper

import app.cellmap2.MapEvent
import app.cells.CellsStore
import app.function.Transformer

class EventMapper : Transformer<MapEvent, CellsStore.Action?> {
    override fun invoke(event: MapEvent): CellsStore.Action? {
        // There is no else branch, so each new MapEvent subtype must be added here for this to
        // compile.
        return when (event) {
            is MapEvent.CellMarkerClick ->
                CellsStore.Action.SelectCell(
                    cellId = event.cellId,
                )

            is MapEvent.MapStarted -> CellsStore.Action.Dismiss

            is MapEvent.MapCameraIdle,
            is MapEvent.MapLoaded,
            ->
                null
        }
    }
}

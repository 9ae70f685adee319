/*
 * Derives a one-off camera effect from a mutation and the state. Locating a cell animates the
 * camera to that cell's mapped location, using its accuracy as the radius. Showing the cell list
 * resets the camera, and every other mutation yields null.
 */
package app.cellmap

import app.cells.CellsStore.Action
import app.cells.CellsStore.Mutation as Effect
import app.cells.CellsStore.Mutation.LocateCellUpdate
import app.cells.CellsStore.Mutation.UpdateCellListVisible
import app.cells.CellsStore.Effect as News
import app.cells.CellsStore.Effect.AnimateCameraToPosition
import app.cells.CellsStore.Effect.ResetCamera
import app.cells.CellsStore.State
import app.gateway.SessionFactory
import cell.info.CellId

class LocationMapperReducer(
    private val mainLocationMapper: SessionFactory
) : (
    Action,
    Effect,
    State
) -> News? {

    /**
     * The Action argument is not used. For UpdateCellListVisible, only true gives ResetCamera.
     * Locating gives null when no saved cell has the id or the mapper returns null.
     */
    override fun invoke(
        wish: Action,
        effect: Effect,
        state: State
    ): News? = when (effect) {
        is LocateCellUpdate -> findSelectedLocation(state, effect.cellId)
        is UpdateCellListVisible -> effect
            .isVisible
            .takeIf { it }
            ?.run { ResetCamera }
        else -> null
    }

    /**
     * Finds the saved cell with [cellId] and returns the camera position for its location.
     */
    private fun findSelectedLocation(
        state: State,
        cellId: CellId
    ): News? = state
        .cells
        .firstOrNull { it.cell.cellId == cellId }
        ?.run { mainLocationMapper.map(this) }
        ?.let { AnimateCameraToPosition(cameraCenter = it.location, radiusInMeters = it.location.acc) }
}

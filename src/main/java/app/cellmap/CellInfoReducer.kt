/*
 * Folds each store mutation into a new State through copy, so the old state is never changed. The
 * two mutations that change the saved cells or the registered and detected cells also rebuild
 * cellInfoList through CellInfoMapper, so the derived list matches its inputs after either one.
 */
package app.cellmap

import app.cells.CellsStore.Mutation as Effect
import app.cells.CellsStore.Mutation.*
import app.cells.CellsStore.State
import cell.mapping.CellInfoMapper

class CellInfoReducer(
    private val cellInfoMapper: CellInfoMapper
) : (
    State,
    Effect
) -> State {

    override fun invoke(
        state: State,
        effect: Effect
    ): State = when (effect) {
        is UpdateCells -> {
            // The cells are stored first, and the mapper then reads registeredCellIds and
            // detectedCells from state2, which this mutation leaves as they were in state.
            val state2 = state.copy(cells = effect.savedCells)
            state2.copy(
                cellInfoList = cellInfoMapper.toCellInfos(
                    cells = effect.savedCells,
                    registeredCellIds = state2.registeredCellIds,
                    detectedCells = state2.detectedCells
                )
            )
        }
        is UpdateSelectedCell -> state.copy(selectedCellId = effect.cellId)
        is UpdateUserLocation -> state.copy(userLocation = effect.location)
        is UpdateSelectedCellDetectionLocations ->
            state.copy(selectedCellDetectionLocations = effect.detectionLocations)
        is UpdateRegisteredAndDetectedCells -> state.copy(
            registeredCellIds = effect.registeredCellIds,
            detectedCells = effect.detectedCells,
            cellInfoList = cellInfoMapper.toCellInfos(
                cells = state.cells,
                registeredCellIds = effect.registeredCellIds,
                detectedCells = effect.detectedCells
            )
        )
        is UpdateCellListVisible -> state.copy(allCellListVisible = effect.isVisible)
        is UpdatePanelExpanded -> state.copy(isCellDetailsExpanded = effect.isExpanded)
        is UpdateCellCirclesVisibility -> state.copy(areCirclesAreasVisible = effect.isVisible)
        is LocateCellUpdate -> state.copy(
            selectedCellId = effect.cellId,
            allCellListVisible = false,
            isCellDetailsExpanded = false
        )
    }
}

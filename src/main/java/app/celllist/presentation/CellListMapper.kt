/*
 * Builds the bottom-sheet view model for the cell screen from the store state. invoke picks one of
 * three outputs: a list of every cell, the detail of one selected cell, or an empty model. Both
 * non-empty paths build each cell's rows by joining the ItemSource stream, remote and local items
 * in that order. Both also copy isCellDetailsExpanded into the sheet's Expanded or Collapsed
 * state. The list path ends with a close button; the detail path adds location icons, an optional
 * address row and a show-all button.
 */
package app.celllist.presentation

import app.cells.CellsStore
import app.cellicon.CellIconResolver
import app.cell.location.CellLocation
import app.celllocation.CellSnapshot
import app.gateway.ItemSource
import app.gateway.SessionFactory
import app.lists.concatLists
import app.ui.button.ButtonModel
import adapter.delegates.DelegateItem
import cell.info.CellStatus
import cellDetails.CellDetailsViewModel
import cellid.CellIdFormatter
import text.StringResource
import text.StringText
import resources.CellStrings
import resources.IconAlpha
import listitems.ButtonGroupItem
import listitems.HeaderValueItem
import listitems.IconItem
import model.factories.fromInt
import java.util.Comparator

internal class CellListMapper(
    private val cellListItemMapper: ItemSource,
    private val resourceMapper: CellIconResolver,
    private val mainLocationMapper: SessionFactory
) : (CellsStore.State) -> CellDetailsViewModel {

    override fun invoke(state: CellsStore.State): CellDetailsViewModel =
        when {
            // The full-list check comes first, so a set selectedCellId is ignored while the full
            // list is visible.
            state.allCellListVisible -> mapCellsState(state)
            state.selectedCellId != null -> mapLocationState(state)
            else -> CellDetailsViewModel.empty()
        }

    private fun mapCellsState(state: CellsStore.State): CellDetailsViewModel {
        // Cells are ordered Registered, then Detected, then History; sortedWith is stable, so
        // cells with the same status keep their store order. Each cell maps to its own list, and
        // these lists are flattened below.
        val delegateItems = state.cellInfoList.sortedWith(LocationTypeComparator()).map {
            concatLists(
                cellListItemMapper.fromStream(it),
                cellListItemMapper.fromRemote(it.cell.cellId),
                cellListItemMapper.fromLocal(it.cell)
            )
        }

        // The close button is added once, after the rows of all cells, not once per cell.
        return CellDetailsViewModel(
            items = delegateItems.flatten() + closeButtonItem(),
            bottomSheetState = if (state.isCellDetailsExpanded) {
                CellDetailsViewModel.BottomSheetState.Expanded
            } else {
                CellDetailsViewModel.BottomSheetState.Collapsed
            }
        )
    }

    private fun closeButtonItem() = ButtonGroupItem.ButtonGroupModel(
        id = "LIST_ID_BUTTON_CLOSE",
        buttonModel = ButtonModel(
            id = "LIST_ID_BUTTON_CLOSE",
            text = CellStrings.close.fromInt(),
            isClickable = true
        )
    )

    private fun mapLocationState(state: CellsStore.State): CellDetailsViewModel {
        // If no cell in the list has the selected id, the whole model is empty rather than partly
        // filled.
        val selectedCell = findMainLocation(state) ?: return CellDetailsViewModel.empty()

        return CellDetailsViewModel(
            items = concatLists(
                cellListItemMapper.fromStream(selectedCell),
                cellListItemMapper.fromRemote(selectedCell.cell.cellId),
                cellListItemMapper.fromLocal(selectedCell.cell),
                mapLocations(selectedCell),
                showAllButtonItems()
            ),
            bottomSheetState = if (state.isCellDetailsExpanded) {
                CellDetailsViewModel.BottomSheetState.Expanded
            } else {
                CellDetailsViewModel.BottomSheetState.Collapsed
            }
        )
    }

    /**
     * Adds one icon of size 16 per location source, tagged with the source name and the formatted
     * cell id, then the address of the location returned by SessionFactory.map. For sources [A, B]
     * where only A appears among approvedLocations, A's icon is opaque and B's is transparent.
     */
    private fun mapLocations(info: CellSnapshot): List<DelegateItem> {
        val items = mutableListOf<DelegateItem>()

        info.locationInfo.locationSources.forEach { location ->
            val tag = "LOCATION_${location.name}_${CellIdFormatter.format(info.cell.cellId)}"

            items.addAll(
                listOf(
                    IconItem.IconModel(
                        id = tag,
                        iconResId = resourceMapper.getColorResId(location),
                        opacity = if (info.locationInfo.approvedLocations.find { it.locationSource == location } != null) {
                            IconAlpha.Opaque
                        } else {
                            IconAlpha.Transparent
                        },
                        buttonModel = null,
                        iconSize = 16
                    )
                )
            )
        }
        // The main-location address follows the icons, once.
        items.addAll(mapAddress(location = mainLocationMapper.map(info.locationInfo).extra))

        return items
    }

    private fun showAllButtonItems() = listOf(
        ButtonGroupItem.ButtonGroupModel(
            id = "LIST_ID_BUTTON_SHOW_ALL",
            buttonModel = ButtonModel(
                id = "LIST_ID_BUTTON_SHOW_ALL",
                text = CellStrings.showAll.fromInt(),
                style = ButtonModel.ButtonStyle.OnlyText,
                isClickable = true
            )
        )
    )

    /**
     * Yields a single address row when both the location and its address are non-null, otherwise
     * an empty list; the third argument of the row is passed as null.
     */
    private fun mapAddress(location: CellLocation?) = location?.address?.let {
        listOf(
            HeaderValueItem.HeaderValueModel(
                id = "ADDRESS",
                header = StringResource(CellStrings.address),
                null,
                value = StringText(it)
            )
        )
    } ?: emptyList()

    private fun findMainLocation(state: CellsStore.State): CellSnapshot? {
        // If several cells share the selected id, the first one in list order is used.
        return state.cellInfoList.find { it.cell.cellId == state.selectedCellId }
    }

    private class LocationTypeComparator : Comparator<CellSnapshot> {
        override fun compare(o1: CellSnapshot, o2: CellSnapshot): Int =
            o1.cellVisibility.code().compareTo(o2.cellVisibility.code())

        /**
         * Used as an expression with no else branch, this when must cover every CellStatus value,
         * so any new status needs a rank here before the code compiles.
         */
        private fun CellStatus.code() = when (this) {
            CellStatus.Registered -> 0
            CellStatus.Detected -> 1
            CellStatus.History -> 2
        }
    }
}

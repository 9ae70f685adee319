/*
 * Holds what the details screen renders: the list items and the sheet position, with an empty
 * starting value.
 */
package cellDetails

import adapter.delegates.DelegateItem

internal data class CellDetailsViewModel(
    val items: List<DelegateItem>,
    val bottomSheetState: BottomSheetState
) {

    override fun toString(): String {
        return "ViewModel(items=$items, bottomSheetState=$bottomSheetState)"
    }

    companion object {
        fun empty(): CellDetailsViewModel {
            return CellDetailsViewModel(
                items = emptyList(),
                bottomSheetState = BottomSheetState.Hidden
            )
        }
    }

    /**
     * The fragment applies Hidden the same way as Collapsed.
     */
    enum class BottomSheetState {
        Expanded,
        Collapsed,
        Hidden
    }
}

/*
 * Bundles the marker, circle, line and polygon item lists of MapOverlayView and compares them by
 * content, with hashCode kept consistent with equals.
 */
package app.cellmap2

import mapoverlay.MapOverlayView

class CellMapViewModel(
    val cells: List<MapOverlayView.MarkerItemModel>,
    val circleItems: List<MapOverlayView.CircleItemModel>,
    val lineItems: List<MapOverlayView.LineItemModel>,
    val polygonItems: List<MapOverlayView.PolygonItemModel>
) {
    /**
     * Compares all four lists element by element, so separately built view models with equal items
     * are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CellMapViewModel) return false
        // The is-check above already proved the type, so this cast and the !! below always
        // succeed.
        val viewModel = o as CellMapViewModel?
        if (cells != viewModel!!.cells) return false
        // Checks stop at the first list that differs: circles, then lines, then polygons. List
        // equality in turn calls each item's equals in order.
        return if (circleItems != viewModel.circleItems) false else if (lineItems != viewModel.lineItems) false else polygonItems == viewModel.polygonItems
    }

    /**
     * Uses the same four lists as equals with the 31 multiplier, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = cells.hashCode()
        result = 31 * result + circleItems.hashCode()
        result = 31 * result + lineItems.hashCode()
        result = 31 * result + polygonItems.hashCode()
        return result
    }

    override fun toString(): String {
        return ("ViewModel(cells=" + cells + ", circleItems=" + circleItems + ", lineItems=" + lineItems
                + ", polygonItems=" + polygonItems + ")")
    }
}

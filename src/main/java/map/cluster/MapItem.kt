/*
 * Adapts a marker model to the clustering library's item interface, reading position, title and
 * snippet from the model on each call.
 */
package map.cluster

import app.analytics.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import mapoverlay.MapOverlayView

/**
 * A cell marker as the cluster manager holds it; two items are equal when their models are, so
 * the map delegate diffs markers by model.
 */
data class MapItem(val model: MapOverlayView.MarkerItemModel) : ClusterItem {
    /**
     * The position is converted anew each call, never stored.
     */
    override fun getPosition(): LatLng = model.location.toLatLng()

    override fun getTitle(): String? = model.tooltipTitle

    override fun getSnippet(): String? = model.snippet
}

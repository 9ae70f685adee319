// Stand-in for android-maps-utils' com.google.maps.android.clustering.view.ClusterRenderer and
// DefaultClusterRenderer: draws each cluster on the map as one marker, or its items one marker
// each while the cluster is smaller than the minimum cluster size; a subclass dresses an item's
// marker in onBeforeClusterItemRendered.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

interface ClusterRenderer<T : ClusterItem> {
    fun onClustersChanged(clusters: Set<Cluster<T>>)

    /** The item a marker stands for, or null for a cluster's marker. */
    fun getClusterItem(marker: Marker): T?
}

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<T>,
) : ClusterRenderer<T> {

    private var minClusterSize = 4
    private val drawn = mutableMapOf<Marker, T?>()

    fun setMinClusterSize(minClusterSize: Int) {
        this.minClusterSize = minClusterSize
    }

    override fun onClustersChanged(clusters: Set<Cluster<T>>) {
        // Every marker is removed and redrawn on each change, unlike the library, which reuses
        // markers and animates them.
        drawn.keys.forEach(Marker::remove)
        drawn.clear()
        clusters.forEach { cluster ->
            if (cluster.size < minClusterSize) {
                cluster.items.forEach { item ->
                    val options = MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet())
                    onBeforeClusterItemRendered(item, options)
                    drawn[map.addMarker(options)] = item
                }
            } else {
                // The count goes into the marker's title here, while the library draws it on the
                // marker's icon.
                drawn[map.addMarker(MarkerOptions().position(cluster.position).title(cluster.size.toString()))] = null
            }
        }
    }

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) = Unit

    override fun getClusterItem(marker: Marker): T? = drawn[marker]
}

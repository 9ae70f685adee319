// Stand-in for android-maps-utils' com.google.maps.android.clustering.ClusterItem, Cluster and
// ClusterManager (drawn on the Google Maps stand-in): holds the items, has its algorithm group them
// at the camera's zoom and its renderer draw the groups; marker clicks reach the item listener.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer

interface ClusterItem {
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun getSnippet(): String?
}

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}

/**
 * Not a camera-idle listener, unlike the android-maps-utils manager, which reclusters when the
 * zoom changes; here grouping follows the camera only when cluster() is called.
 */
class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) : GoogleMap.OnMarkerClickListener {

    private var algorithm: Algorithm<T> = NonHierarchicalDistanceBasedAlgorithm()
    private var renderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
    private var onItemClick: OnClusterItemClickListener<T>? = null
    private var animate = true

    init {
        map.setOnMarkerClickListener(this)
    }

    fun setAnimation(animate: Boolean) {
        this.animate = animate
    }

    fun setAlgorithm(algorithm: Algorithm<T>) {
        this.algorithm = algorithm
    }

    fun setRenderer(renderer: ClusterRenderer<T>) {
        this.renderer = renderer
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onItemClick = listener
    }

    fun addItems(items: Collection<T>) = algorithm.addItems(items)

    fun removeItems(items: Collection<T>) = algorithm.removeItems(items)

    /**
     * Groups and draws at once on the calling thread, where android-maps-utils does the grouping
     * on a background thread.
     */
    fun cluster() = renderer.onClustersChanged(algorithm.getClusters(map.cameraPosition.zoom))

    override fun onMarkerClick(marker: Marker): Boolean {
        val item = renderer.getClusterItem(marker) ?: return false
        return onItemClick?.onClusterItemClick(item) ?: false
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }
}

// Stand-in for android-maps-utils' com.google.maps.android.clustering.algo: Algorithm,
// NonHierarchicalDistanceBasedAlgorithm (items within a fixed screen distance at a zoom form one
// cluster), PreCachingAlgorithmDecorator (keeps each zoom's clusters until the items change) and
// ScreenBasedAlgorithmAdapter.
package com.google.maps.android.clustering.algo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

interface Algorithm<T : ClusterItem> {
    fun addItems(items: Collection<T>)
    fun removeItems(items: Collection<T>)
    fun getClusters(zoom: Float): Set<Cluster<T>>
}

class StaticCluster<T : ClusterItem>(override val position: LatLng) : Cluster<T> {
    override val items = mutableListOf<T>()
    override val size get() = items.size
}

class NonHierarchicalDistanceBasedAlgorithm<T : ClusterItem> : Algorithm<T> {

    private val items = linkedSetOf<T>()

    override fun addItems(items: Collection<T>) = synchronized(this) { this.items += items }

    override fun removeItems(items: Collection<T>) = synchronized(this) { this.items -= items.toSet() }

    /** Each item not yet taken starts a cluster of itself and the items within [MAX_DISTANCE] pixels of it. */
    override fun getClusters(zoom: Float): Set<Cluster<T>> = synchronized(this) {
        val span = MAX_DISTANCE / 2.0.pow(zoom.toInt()) / 256.0
        val left = items.toMutableList()
        val clusters = linkedSetOf<Cluster<T>>()
        while (left.isNotEmpty()) {
            val center = left.first()
            val (x, y) = center.getPosition().toPoint()
            // An item joins the first cluster whose center lies near it and is never moved, unlike
            // the library, which reassigns it to a nearer cluster center found later.
            val near = left.filter { val (px, py) = it.getPosition().toPoint(); it === center || abs(px - x) <= span && abs(py - y) <= span }
            clusters += StaticCluster<T>(center.getPosition()).apply { items += near }
            left -= near.toSet()
        }
        clusters
    }

    private fun LatLng.toPoint(): Pair<Double, Double> {
        val sinLat = sin(latitude * PI / 180)
        return (longitude / 360 + 0.5) to (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI))
    }

    companion object {
        private const val MAX_DISTANCE = 100.0
    }
}

class PreCachingAlgorithmDecorator<T : ClusterItem>(private val algorithm: Algorithm<T>) : Algorithm<T> {

    private val cache = mutableMapOf<Int, Set<Cluster<T>>>()

    override fun addItems(items: Collection<T>) = synchronized(this) { cache.clear(); algorithm.addItems(items) }

    override fun removeItems(items: Collection<T>) = synchronized(this) { cache.clear(); algorithm.removeItems(items) }

    /**
     * Only the requested zoom is computed, unlike the library, which also precaches neighbouring
     * zooms in the background.
     */
    override fun getClusters(zoom: Float) = synchronized(this) { cache.getOrPut(zoom.toInt()) { algorithm.getClusters(zoom) } }
}

class ScreenBasedAlgorithmAdapter<T : ClusterItem>(private val algorithm: Algorithm<T>) : Algorithm<T> by algorithm

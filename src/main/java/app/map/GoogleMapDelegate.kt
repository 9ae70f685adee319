/*
 * Draws markers, polygons, lines and circles on a map for a MapOverlayView, and turns marker and
 * map taps into Rx streams. setInfoWindow must run first, because it stores the map, builds the
 * cluster manager and renderer, and hooks up the click listeners. Until then withMap skips every
 * draw call and reports it to analytics. Shapes are redrawn by removing all old map objects and
 * adding new ones. Markers are diffed against the last list, so the cluster manager only gets the
 * items that changed.
 */
package app.map

import analytics.AnalyticsInteractor
import android.content.Context
import android.view.LayoutInflater
import colors.ColorUtils
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter
import formatting.MessageFormatter
import j3.e_2
import j3.f_2
import j3.m_2
import j3.n_2
import j3.o_2
import j3.p_2
import map.cluster.ClusterItemRenderer
import map.cluster.MapItem
import mapoverlay.MapOverlayView
import rpc.MethodCall
import app.analytics.toLatLng
import java.util.UUID
import org.koin.java.KoinJavaComponent
import io.reactivex.subjects.PublishSubject

class GoogleMapDelegate(
        private val context: Context,
        private val analyticsInteractor: AnalyticsInteractor
) : MapOverlayView {

    /**
     * Random per instance, so analytics events from withMap can be grouped by delegate.
     */
    private val sessionId = UUID.randomUUID().toString()

    private var map: h3.c_2? = null
    private var clusterManager: ClusterManager<MapItem>? = null
    private var overlayPresenter: ClusterItemRenderer? = null
    /**
     * Last marker list handed to the cluster manager; setMarkers diffs new input against it.
     */
    private var markers: List<MapItem> = emptyList()
    /**
     * Receives a model on each cluster item tap, exposed as markerClicks.
     */
    private val locationClicks = PublishSubject.create<MapOverlayView.MarkerItemModel>()
    /**
     * Receives the LatLng of each plain map tap, exposed as cameraPositions.
     */
    private val mapClicks = PublishSubject.create<LatLng>()
    private var circles: MutableList<e_2> = mutableListOf()
    private var polylines: MutableList<o_2> = mutableListOf()
    private var polygons: MutableList<m_2> = mutableListOf()

    /**
     * Kept even before the renderer exists, so setInfoWindow can apply it as the minimum cluster
     * size.
     */
    var zoomLevel = 4
        private set

    override val markerClicks: j8.k_2<MapOverlayView.MarkerItemModel>
        get() = locationClicks

    override val cameraPositions: j8.k_2<LatLng>
        get() = mapClicks

    override fun setPaddingBottom(paddingBottom: Int) {
        // The padding value is stored as zoomLevel and forwarded as the renderer's minimum cluster
        // size; with no renderer yet, setInfoWindow applies it later.
        zoomLevel = paddingBottom
        overlayPresenter?.setMinClusterSize(paddingBottom)
    }

    @Synchronized
    override fun setMarkers(markers: List<MapOverlayView.MarkerItemModel>) {
        withMap("submitMarkers") { map ->
            val locations = markers.map { MapItem(it) }
            val clusterManager = clusterManager
            if (clusterManager != null) {
                // Diff by equals: with old [A, B] and new [B, C], A is removed and C added, while
                // B stays untouched.
                clusterManager.removeItems(this.markers - locations.toSet())
                clusterManager.addItems(locations - this.markers.toSet())
                clusterManager.cluster()
                // Only updated when a cluster manager exists; calls made before setInfoWindow are
                // dropped, not replayed.
                this.markers = locations
            }
        }
    }

    override fun setPolygons(newPolygonModels: List<MapOverlayView.PolygonItemModel>) {
        withMap("newPolygonModels") { map ->
            polygons.forEach { it.remove() }
            polygons = mutableListOf()
            newPolygonModels.forEach { polygonModel ->
                val polygonOptions = n_2()
                        .addAll(polygonModel.points.map { it.toLatLng() })
                        .fillColor(ColorUtils.applyAlpha(context.getColor(polygonModel.fillColorResId), polygonModel.fillColorAlpha))
                        .strokeColor(ColorUtils.applyAlpha(context.getColor(polygonModel.strokeColorResId), polygonModel.strokeColorAlpha))
                        .strokeWidth(polygonModel.strokeWidth)
                polygons.add(map.addPolygon(polygonOptions))
            }
        }
    }

    @Synchronized
    override fun setLines(newCircleModels: List<MapOverlayView.LineItemModel>) {
        withMap("replaceLines") { map ->
            polylines.forEach { it.remove() }
            polylines = mutableListOf()
            newCircleModels.forEach { polygonModel ->
                val polylineOptions = p_2()
                        .add(polygonModel.start.toLatLng())
                        .add(polygonModel.end.toLatLng())
                        .color(context.getColor(polygonModel.color))
                        .width(polygonModel.width)
                        .pattern(polygonModel.strokeType.toMapObjects())
                polylines.add(map.addPolyline(polylineOptions))
            }
        }
    }

    override fun setInfoWindow(map: h3.c_2, layoutInflater: LayoutInflater) {
        // Set first so withMap calls succeed, but setMarkers also needs clusterManager, which is
        // only assigned at the end.
        this.map = map
        val clusterManager = ClusterManager<MapItem>(context, map)
        clusterManager.setAnimation(false)
        // Distance-based clustering, adapted to the visible screen and wrapped in a pre-caching
        // decorator.
        clusterManager.setAlgorithm(PreCachingAlgorithmDecorator(ScreenBasedAlgorithmAdapter(NonHierarchicalDistanceBasedAlgorithm<MapItem>())))

        val presenter = ClusterItemRenderer(
                context,
                map,
                clusterManager,
                layoutInflater,
                KoinJavaComponent.getKoin().get(MessageFormatter::class, null, null) as MessageFormatter
        )
        presenter.setMinClusterSize(zoomLevel)
        overlayPresenter = presenter
        clusterManager.setRenderer(presenter)
        // Cluster item taps go to handleMarkerClick, and plain map taps go to handleMapClick.
        clusterManager.setOnClusterItemClickListener(this::handleMarkerClick)

        map.setOnMapClickListener(this::handleMapClick)
        this.clusterManager = clusterManager
    }

    @Synchronized
    override fun setCircles(newCircleModels: List<MapOverlayView.CircleItemModel>) {
        withMap("replaceCircles") { map ->
            circles.forEach { it.remove() }
            circles = mutableListOf()
            newCircleModels.forEach { circleModel ->
                val circle = f_2()
                        .center(circleModel.center.toLatLng())
                        .radius(circleModel.radius.toDouble())
                        .fillColor(context.getColor(circleModel.fillColor))
                        .strokeColor(context.getColor(circleModel.strokeColor))
                        .strokeWidth(circleModel.strokeWidth)
                        .strokePattern(circleModel.strokeType.toMapObjects())
                circles.add(map.addCircle(circle))
            }
        }
    }

    // Runs the block on the map, or reports the call to analytics if the map is not set up yet.
    private fun withMap(methodName: String, block: (h3.c_2) -> Unit) {
        map.let {
            if (it == null) {
                // The sessionId and method name are tracked, and the block never runs for this
                // call.
                analyticsInteractor.trackEvent(MethodCall(sessionId, methodName))
            } else {
                block(it)
            }
        }
    }

    private fun handleMarkerClick(location: MapItem): Boolean {
        locationClicks.onNext(location.model)
        // Returning true marks the click as consumed, so the cluster manager does no default
        // handling.
        return true
    }

    private fun handleMapClick(location: LatLng) {
        mapClicks.onNext(location)
    }

    companion object
}

/*
 * Hosts a map view and connects it to a CellMapPresenter. Once the asynchronous map callback
 * delivers the map, the fragment styles it, binds the presenter once per view and emits
 * MapStarted. Marker clicks, empty-place clicks and camera-idle events are merged into one stream
 * for the presenter. The presenter sends back view models, which go to the overlay delegate, and
 * camera commands, which move the map. mapReady stays false until a camera command has been
 * applied, so camera-idle events are held back until then.
 */
package map.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.AnalyticsInteractor
import camera.toCameraMoveData
import camera.toCameraUpdate
import cell.info.CellId
import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import app.cellmap2.CameraCommand
import app.cellmap2.CellMapPresenter
import app.cellmap2.CellMapViewModel
import app.cellmap2.MapEvent as UiEvent
import app.cells.CellsStore
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import map.camera.CameraCenterException
import app.gateway.SessionFactory
import app.analytics.toLatLng
import mapoverlay.MapOverlayView as MapDelegate
import mapstate.MapStore
import maputil.MapStyler
import maputil.moveCameraToArea
import app.rx3.toObservableJust
import androidx.core.os.bundleOf
import com.badoo.mvicore.ModelWatcher
import io.reactivex.functions.Consumer
import org.koin.android.ext.android.get
import com.google.android.gms.maps.CameraUpdateFactory
import io.reactivex.subjects.PublishSubject

class MarkMapFragment : Fragment() {

    /**
     * Each dependency is fetched from Koin on first use, without locking.
     */
    private val mapSettings: CellsStore by lazy(LazyThreadSafetyMode.NONE) {
        get<CellsStore>()
    }
    private val networkStore: MapStore by lazy(LazyThreadSafetyMode.NONE) {
        get<MapStore>()
    }
    private val errorReporter: AnalyticsInteractor by lazy(LazyThreadSafetyMode.NONE) {
        get<AnalyticsInteractor>()
    }
    private val mapStore: MapDelegate by lazy(LazyThreadSafetyMode.NONE) {
        get<MapDelegate>()
    }
    private lateinit var mapView: MapView
    /**
     * Set in onMapReady so that emitIdleCamera can read the camera position. It stays null until
     * then.
     */
    private var googleMap: h3.c_2? = null
    /**
     * Becomes true only after a camera command moves the map successfully. It gates the
     * MapCameraIdle emission in emitIdleCamera.
     */
    private var mapReady = false
    /**
     * Carries the fragment's own events, MapStarted and MapCameraIdle, into the merged stream.
     */
    private val uiEvents: PublishSubject<UiEvent> = PublishSubject.create()

    // Guards against binding the presenter more than once
    @Volatile
    private var modelBound: Boolean = false

    private fun getUiEvents(): j8.k_2<UiEvent> = uiEvents

    /**
     * First tries an area fit from cameraCenter and radiusInMeters. If that throws, the failure is
     * reported and the map is only re-centred on cameraCenter, keeping its zoom. In that fallback
     * path mapReady is not set, so idle events stay suppressed.
     */
    private fun applyNewsItem(
        newsItem: CameraCommand.AnimateCameraToArea,
        map: h3.c_2
    ) {
        try {
            moveCameraToArea(
                map,
                mapView,
                newsItem.cameraCenter,
                newsItem.radiusInMeters
            )
            mapReady = true
        } catch (e: Exception) {
            errorReporter.report(
                CameraCenterException(
                    e, newsItem.cameraCenter, newsItem.radiusInMeters
                )
            )
            try {
                val camera = newsItem.cameraCenter.toLatLng()
                val cameraUpdate =
                    CameraUpdateFactory.newLatLng(camera)
                map.moveCamera(cameraUpdate)
            } catch (e: Exception) {
                // Fallback camera move is best-effort
            }
        }
    }

    private fun bindPresenter(map: h3.c_2) {
        // The map callback can arrive after the view is gone. The flag stops a second presenter
        // from being created for the same view.
        if (modelBound || view == null) return
        modelBound = true
        // The presenter is tied to viewLifecycleOwner, and its instance is not kept here.
        CellMapPresenter(
            viewLifecycleOwner,
            observeAllEvents(),
            Consumer<CellMapViewModel> { model -> renderModel(model) },
            Consumer<CameraCommand> { news -> handleNews(map, news) },
            mapSettings,
            networkStore,
            get<CellIconMapper>(),
            get<CellPrintableMapper>(),
            get<SessionFactory>()
        )
    }

    /**
     * Each watched field of the model is routed to the matching delegate update for cells,
     * circles, lines or polygons.
     */
    private fun renderModel(newModel: CellMapViewModel) {
        val watcher = ModelWatcher.Builder<CellMapViewModel>()
        watcher.watch(CellMapViewModel::cells) { mapStore.updateCells(it) }
        watcher.watch(CellMapViewModel::circleItems) { mapStore.updateCircles(it) }
        watcher.watch(CellMapViewModel::lineItems) { mapStore.updateLines(it) }
        watcher.watch(CellMapViewModel::polygonItems) { mapStore.updatePolygons(it) }
        watcher.build().invoke(newModel)
    }

    private fun handleNews(
        map: h3.c_2,
        news: CameraCommand
    ) {
        // Any other command type is ignored.
        when (news) {
            is CameraCommand.AnimateCameraToArea ->
                applyNewsItem(newsItem = news, map = map)
            is CameraCommand.MoveCameraToPosition -> {
                map.moveCamera(news.cameraPosition.toCameraUpdate())
                mapReady = true
            }
            else -> {}
        }
    }

    private fun observeMapClicks(): j8.k_2<UiEvent> = mapStore
        .observeMapClicks()
        .map { mapClickEvent(it) }

    /**
     * The clicked position is discarded, so every empty-place click becomes the same event.
     */
    private fun mapClickEvent(it: LatLng): UiEvent = UiEvent.EmptyPlaceClick

    private fun observeMarkerClicks(): j8.k_2<UiEvent> = mapStore.observeMarkerClicks()
        .flatMap { markerClickEvent(it) }

    /**
     * Only markers whose data is a CellId produce an event. Other markers give an empty source, so
     * flatMap emits nothing for them.
     */
    private fun markerClickEvent(mapItemModel: MapDelegate.MapItemModel): j8.n_2<UiEvent> =
        when (val data = mapItemModel.data) {
            is CellId -> UiEvent.CellMarkerClick(data).toObservableJust()
            else -> j8.k_2.empty()
        }

    private fun observeAllEvents(): j8.k_2<UiEvent> =
        j8.k_2.merge(observeMarkerClicks(), observeMapClicks(), getUiEvents())

    /**
     * Nothing is emitted before the map is set or before a camera command has been applied. This
     * keeps idle events caused by initial positioning away from the presenter.
     */
    private fun emitIdleCamera() {
        googleMap
            ?.cameraPosition
            ?.let { cameraPosition ->
                UiEvent.MapCameraIdle(cameraPosition.toCameraMoveData())
                    .also { event ->
                        if (mapReady) { uiEvents.onNext(event) }
                    }
            }
    }

    private fun setupMap(map: h3.c_2) {
        context?.let { context ->
            MapStyler.applyStyle(map, context)
            mapStore.setInfoWindow(map, layoutInflater)
            mapStore.setPaddingBottom(500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mark_map, container, false)

    override fun onDestroyView() {
        // The presenter ends with this view; the next view's map binds a new one.
        modelBound = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.mapView)
        // The MapView is created with an empty bundle, so no saved map state is passed to it, and
        // it is resumed at once.
        mapView.apply {
            onCreate(bundleOf())
            onResume()
        }
        mapView.getMapAsync {
            onMapReady(it, mapView)
        }
    }

    private fun onMapReady(map: h3.c_2, mapViewApplied: MapView) {
        // The map is set up only while the MapView still has a context.
        if (mapViewApplied.context != null) {
            googleMap = map
            setupMap(map)
            bindPresenter(map)
            // This is sent after bindPresenter because a PublishSubject delivers only to observers
            // that are already subscribed.
            uiEvents.onNext(UiEvent.MapStarted)
            // The idle listener is installed last, once googleMap is set.
            map.setOnCameraIdleListener {
                emitIdleCamera()
            }
        }
    }
}

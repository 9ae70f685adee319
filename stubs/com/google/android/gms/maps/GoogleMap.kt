// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap, MapView, OnMapReadyCallback,
// CameraUpdate and CameraUpdateFactory (Play services and their map renderer are not on a test
// machine). Nothing is rendered: the map keeps what is drawn on it (markers, circles, polylines,
// polygons), its style and its camera, so a test reads them back.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor() {

    val circles = mutableListOf<Circle>()
    val polygons = mutableListOf<Polygon>()
    val polylines = mutableListOf<Polyline>()
    val markers = mutableListOf<Marker>()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set

    var mapStyle: MapStyleOptions? = null
        private set

    private var onMapClick: OnMapClickListener? = null
    private var onCameraIdle: OnCameraIdleListener? = null
    internal var onMarkerClick: OnMarkerClickListener? = null

    fun addCircle(options: CircleOptions) = Circle(options) { circles.remove(it) }.also { circles += it }

    fun addPolygon(options: PolygonOptions) = Polygon(options) { polygons.remove(it) }.also { polygons += it }

    fun addPolyline(options: PolylineOptions) = Polyline(options) { polylines.remove(it) }.also { polylines += it }

    fun addMarker(options: MarkerOptions) = Marker(options) { markers.remove(it) }.also { markers += it }

    /** Moves the camera; the idle listener hears of it afterwards on the main thread, as once a move ends. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        Handler(Looper.getMainLooper()).post { onCameraIdle?.onCameraIdle() }
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        mapStyle = style
        // Always true, and the JSON is never parsed; a real map returns false when the style fails
        // to parse.
        return true
    }

    /**
     * Only stored: nothing here calls it, so no tap reaches the listener as it would on a real
     * map.
     */
    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClick = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdle = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClick = listener
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }
}

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate { it.copy(target = target) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    /**
     * Centres the bounds and zooms (Web Mercator, 256-pixel tiles) so they fit a width x height
     * map less the padding on each side; throws when no room is left.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate {
        val room = Pair(width - 2 * padding, height - 2 * padding)
        require(room.first > 0 && room.second > 0) { "Map size can't be 0 after padding: ${width}x$height, padding $padding" }
        fun mercatorY(lat: Double) = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))
        val lonFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0
        val latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI)
        val zoom = minOf(log2(room.first / 256.0 / lonFraction), log2(room.second / 256.0 / latFraction))
        val center = LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2)
        return CameraUpdate { it.copy(target = center, zoom = zoom.toFloat()) }
    }

    private fun log2(x: Double) = Math.log(x) / Math.log(2.0)
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var map: GoogleMap? = null

    fun onCreate(savedInstanceState: Bundle?) {
        if (map == null) map = GoogleMap()
    }

    fun onResume() = Unit

    /** Hands the map over on the main thread once onCreate has made it. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { map?.let(callback::onMapReady) }
    }
}

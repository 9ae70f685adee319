/*
 * Frames a circular area on a Google map by turning its radius into a latitude and longitude box
 * and fitting the camera to that box.
 */
package maputil

import android.view.View
import app.geo.Location2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.cos

/** Meters in one degree of latitude. */
private const val METERS_PER_DEGREE = 111_320.0

/** Room in pixels left between the area and the map's edges. */
private const val AREA_PADDING = 32

/**
 * Moves the camera so that the circle of [radiusInMeters] around [center] fills [mapView]. Throws
 * when the map cannot fit it (a map view not laid out yet).
 */
fun moveCameraToArea(map: GoogleMap, mapView: View, center: Location2, radiusInMeters: Float) {
    // Half the box's height in degrees; for example, 1000 m gives 1000 / 111320 ≈ 0.009°.
    val latSpan = radiusInMeters / METERS_PER_DEGREE
    // A degree of longitude shrinks with cos(latitude), so the span widens away from the equator;
    // at 60°, 1000 m gives about 0.018° against 0.009° of latitude.
    val lonSpan = radiusInMeters / (METERS_PER_DEGREE * cos(Math.toRadians(center.lat)))
    val bounds = LatLngBounds(
        LatLng(center.lat - latSpan, center.lon - lonSpan),
        LatLng(center.lat + latSpan, center.lon + lonSpan),
    )
    // The padding keeps AREA_PADDING pixels free on each side, so the circle fits inside the view
    // with a margin.
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapView.width, mapView.height, AREA_PADDING))
}

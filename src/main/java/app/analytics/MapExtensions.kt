/*
 * Converts a Location2's lat and lon into a Google Maps LatLng.
 */
package app.analytics

import app.geo.Location2
import com.google.android.gms.maps.model.LatLng

fun Location2.toLatLng(): LatLng {
    return LatLng(lat, lon)
}

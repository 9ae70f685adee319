/*
 * Converts an Android Location to Location2, carrying over only latitude, longitude and accuracy.
 */
package location2

import android.location.Location
import app.geo.Location2

fun Location.toGeoPoint(): Location2 =
    Location2(
        latitude,
        longitude,
        accuracy
    )

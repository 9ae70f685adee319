package geo

import app.geo.Location2

/**
 * Distance in meters along the sphere; swapping the two points gives the same value.
 */
fun Location2.distanceTo(another: Location2): Double {

    return GeoMath.haversineDistance(
        lat1 = lat,
        lon1 = lon,
        lat2 = another.lat,
        lon2 = another.lon,
    )
}

/**
 * The same distance, in the two-point call form some callers use.
 */
@JvmName("distanceBetween")
fun distanceTo(from: Location2, to: Location2): Double = from.distanceTo(to)

/*
 * Haversine great-circle distance, in meters, between two points given in degrees.
 */
package geo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoMath {
    @JvmStatic
    fun haversineDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
    ): Double {

        val dLat: Double = Math.toRadians(lat2 - lat1)
        val dLon: Double = Math.toRadians(lon2 - lon1)
        val a: Double = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(
            Math.toRadians(
                lat2
            )
        ) * sin(dLon / 2) * sin(dLon / 2)
        // c is the central angle in radians between the points.
        val c: Double = 2 * atan2(sqrt(a), sqrt(1 - a))
        // Earth radius in miles, then miles converted to meters
        var d: Double = 3958.75 * c
        // Multiplies by 1609 meters per mile, giving an effective radius of 3958.75 × 1609 ≈
        // 6,369,629 m.
        d *= 1609f
        return d
    }

}

/*
 * Latitude/longitude point whose accuracy defaults to 1 when omitted.
 */
package app.geo

data class SimpleLocation(
    val lat: Double,
    val lon: Double,
    val acc: Float = 1f
)

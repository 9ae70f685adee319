// Stand-in for Google Maps' shapes in com.google.android.gms.maps.model (Play services are not on a
// test machine): CircleOptions/Circle, PolygonOptions/Polygon, PolylineOptions/Polyline,
// MarkerOptions/Marker, the stroke pattern items Dash and Gap, and a marker's icon (BitmapDescriptor
// from BitmapDescriptorFactory). A drawn shape stays on its GoogleMap until remove().
package com.google.android.gms.maps.model

open class PatternItem internal constructor()

class Dash(val length: Float) : PatternItem()

class Gap(val length: Float) : PatternItem()

class CircleOptions {
    var center: LatLng? = null; private set
    var radius = 0.0; private set
    var fillColor = 0; private set
    var strokeColor = 0xFF000000.toInt(); private set
    var strokeWidth = 10f; private set
    var strokePattern: List<PatternItem>? = null; private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun strokePattern(pattern: List<PatternItem>?) = apply { strokePattern = pattern }
}

class PolygonOptions {
    val points = mutableListOf<LatLng>()
    var fillColor = 0; private set
    var strokeColor = 0xFF000000.toInt(); private set
    var strokeWidth = 10f; private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = 0xFF000000.toInt(); private set
    var width = 10f; private set
    var pattern: List<PatternItem>? = null; private set

    fun add(point: LatLng) = apply { points += point }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
    fun pattern(pattern: List<PatternItem>?) = apply { this.pattern = pattern }
}

class MarkerOptions {
    /**
     * May stay null here, where Play services' addMarker throws when no position was set.
     */
    var position: LatLng? = null; private set
    var title: String? = null; private set
    var snippet: String? = null; private set
    var icon: BitmapDescriptor? = null; private set

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
}

class BitmapDescriptor internal constructor(val bitmap: android.graphics.Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: android.graphics.Bitmap) = BitmapDescriptor(image)
}

/** A shape drawn on a map; [onRemove] takes it off the map's list. */
abstract class Shape<O> internal constructor(val options: O, private val onRemove: (Shape<O>) -> Unit) {
    /**
     * A drawn shape can't be changed here, only removed, unlike Play services' shapes, which have
     * setters such as setPosition or setRadius.
     */
    fun remove() = onRemove(this)
}

class Circle internal constructor(options: CircleOptions, onRemove: (Shape<CircleOptions>) -> Unit) : Shape<CircleOptions>(options, onRemove)

class Polygon internal constructor(options: PolygonOptions, onRemove: (Shape<PolygonOptions>) -> Unit) : Shape<PolygonOptions>(options, onRemove)

class Polyline internal constructor(options: PolylineOptions, onRemove: (Shape<PolylineOptions>) -> Unit) : Shape<PolylineOptions>(options, onRemove)

class Marker internal constructor(options: MarkerOptions, onRemove: (Shape<MarkerOptions>) -> Unit) : Shape<MarkerOptions>(options, onRemove)

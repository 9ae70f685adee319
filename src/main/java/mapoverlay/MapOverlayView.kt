package mapoverlay

import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import app.geo.Location2
import com.google.android.gms.maps.model.LatLng
import text.Bitmap2
import h3.c_2
import j8.k_2
import com.google.maps.android.clustering.ClusterItem
import app.analytics.toLatLng
import map.view.MapStyle

interface MapOverlayView {
    fun setInfoWindow(googleMap: c_2, layoutInflater: LayoutInflater)

    fun setCircles(items: List<CircleItemModel>)

    fun setLines(items: List<LineItemModel>)

    fun setPolygons(items: List<PolygonItemModel>)

    fun setMarkers(items: List<MarkerItemModel>)

    val markerClicks: k_2<MarkerItemModel>

    val cameraPositions: k_2<LatLng>

    fun setPaddingBottom(paddingBottom: Int)

    // The same calls under the names the map fragment uses (mapdelegate.MapDelegate).
    fun updateCells(items: List<MarkerItemModel>) = setMarkers(items)

    fun updateCircles(items: List<CircleItemModel>) = setCircles(items)

    fun updateLines(items: List<LineItemModel>) = setLines(items)

    fun updatePolygons(items: List<PolygonItemModel>) = setPolygons(items)

    fun observeMarkerClicks(): k_2<MarkerItemModel> = markerClicks

    /**
     * Taps on the map outside the markers, where they fall.
     */
    fun observeMapClicks(): k_2<LatLng> = cameraPositions

    typealias MapItemModel = MarkerItemModel

    /**
     * A circle on the map: colours come from the map styles (resource ids), the radius in meters.
     */
    data class CircleItemModel(
            val location: Location2,
            val style: MapStyle,
            val strokeColorStyle: MapStyle,
            val radiusInMeters: Float,
            val strokeWidth: Float,
            val strokeType: StrokeType,
    ) {
        val center get() = location
        val radius get() = radiusInMeters
        @get:ColorRes val fillColor get() = style.colorResId
        @get:ColorRes val strokeColor get() = strokeColorStyle.colorResId
    }

    /**
     * A line from location to connectedLocation in the style's colour (a resource id).
     */
    data class LineItemModel(
            val location: Location2,
            val connectedLocation: Location2,
            val style: MapStyle,
            val stroke: Float,
            val type: StrokeType,
    ) {
        val start get() = location
        val end get() = connectedLocation
        @get:ColorRes val color get() = style.colorResId
        val width get() = stroke
        val strokeType get() = type
    }

    /**
     * A marker at location drawn with icon; title is its printable name, and cell what a tap on it
     * reports (data).
     */
    data class MarkerItemModel(
            val location: Location2,
            val icon: MarkerIcon,
            val title: Bitmap2?,
            val tooltipTitle: String?,
            val snippet: String?,
            val cell: Any?,
    ) {
        val data get() = cell
    }

    /**
     * strokeColor and fillColor are resolved colour ints, not resource ids.
     */
    data class CircleMapItemModel(
            val center: Location2,
            @ColorInt val strokeColor: Int,
            @ColorInt val fillColor: Int,
            val radius: Float,
            val strokeWidth: Float,
            val strokeType: StrokeType
    )

    data class LineMapItemModel(
            val start: Location2,
            val end: Location2,
            @ColorInt val color: Int,
            val width: Float,
            val strokeType: StrokeType
    )

    /**
     * Colours here are resource ids, unlike the circle and line models, which take colour ints.
     * Stroke colour and alpha default to the fill values, and strokeWidth defaults to 0f.
     */
    data class PolygonItemModel(
            val points: List<Location2>,
            @ColorRes  val fillColorResId: Int,
            @FloatRange(from = 0.0, to = 1.0)  val fillColorAlpha: Float,
            @ColorRes  val strokeColorResId: Int = fillColorResId,
            @FloatRange(from = 0.0, to = 1.0)  val strokeColorAlpha: Float = fillColorAlpha,
            val strokeWidth: Float = 0f,
    ) {
        /**
         * A polygon filled in the style's colour at fillColorOpacity. The map draws polygons in the
         * order given, so zIndex is not kept.
         */
        constructor(points: List<Location2>, style: MapStyle, fillColorOpacity: Float, zIndex: Float) :
                this(points, style.colorResId, fillColorOpacity)
    }

    /**
     * Position, title and snippet come from the ClusterItem overrides. parcel carries untyped
     * extra data with the marker.
     */
    data class MarkerModel(
            val location: Location2,
            val marker: MarkerIcon,
            val text: Bitmap2?,
            val tooltipTitle: String?,
            private val snippet: String?,
            val parcel: Any?,
    ) : ClusterItem {
        override fun getPosition(): LatLng = location.toLatLng()

        override fun getTitle(): String? = tooltipTitle

        override fun getSnippet(): String? = snippet
    }

    /**
     * Every icon variant must state bringToFront, since it is declared abstract here.
     */
    sealed class MarkerIcon {
        abstract val bringToFront: Boolean

        data class Icon(
                @DrawableRes val iconResId: Int,
                override val bringToFront: Boolean
        ) : MarkerIcon()

        /**
         * alpha must lie in 0..1, and colorResId is a resource id, not a colour int.
         */
        data class IconText(
                @DrawableRes val iconResId: Int,
                val text: Bitmap2,
                val withShadow: Boolean,
                override val bringToFront: Boolean,
                @FloatRange(from = 0.0, to = 1.0) val alpha: Float,
                @ColorRes val colorResId: Int
        ) : MarkerIcon()

        /**
         * An icon tinted with tint (a colour resource id) at opacity, with label shown when
         * showText; a bordered one (the selected cell's) comes to the front.
         */
        data class IconTextStyle(
                @DrawableRes val iconResId: Int,
                val label: Bitmap2,
                val showText: Boolean,
                val showBorder: Boolean,
                @FloatRange(from = 0.0, to = 1.0) val opacity: Float,
                @ColorRes val tint: Int,
        ) : MarkerIcon() {
            override val bringToFront get() = showBorder
        }
    }
}

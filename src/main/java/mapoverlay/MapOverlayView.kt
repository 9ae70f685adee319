package mapoverlay

import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import app.geo.Location2
import com.google.android.gms.maps.model.LatLng
import ui.label.Bitmap2
import h3.c_2
import j8.k_2
import n6.b_2
import app.analytics.toLatLng

interface MapOverlayView {
    fun setInfoWindow(googleMap: c_2, layoutInflater: LayoutInflater)

    fun setCircles(items: List<CircleMapItemModel>)

    fun setLines(items: List<LineMapItemModel>)

    fun setPolygons(items: List<PolygonItemModel>)

    fun setMarkers(items: List<MarkerModel>)

    fun markerClicks(): k_2<MarkerModel>

    fun cameraPositions(): k_2<LatLng>

    fun setPaddingBottom(paddingBottom: Int)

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
    )

    /**
     * Position, title and snippet are exposed through the b_2 overrides. parcel carries untyped
     * extra data with the marker.
     */
    data class MarkerModel(
            val location: Location2,
            val marker: MarkerIcon,
            val text: Bitmap2?,
            val tooltipTitle: String?,
            val snippet: String?,
            val parcel: Any?,
    ) : b_2 {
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
    }
}

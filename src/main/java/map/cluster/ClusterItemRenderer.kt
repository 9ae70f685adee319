/*
 * Cluster renderer that customises each single marker before the map shows it. It sets the title
 * from the model's printable title. When the icon is an icon-text style, it inflates a marker
 * view, fills it from the style, measures and lays it out at its natural size and draws it into a
 * bitmap for the marker icon. Other icon kinds keep the default renderer's icon.
 */
package map.cluster

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.lorletia.eaglesecurity_unlim.R
import formatting.MessageFormatter
import mapoverlay.MapOverlayView

/**
 * Draws each cell marker from its model: the title is its printable name, and the icon a view
 * (res/layout/map_marker.xml) with the cell's icon, tint and opacity, its label while shown and a
 * border on the selected cell, turned into a bitmap.
 */
class ClusterItemRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapItem>,
    private val inflater: LayoutInflater,
    private val formatter: MessageFormatter,
) : DefaultClusterRenderer<MapItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: MapItem, markerOptions: MarkerOptions) {
        // A null title leaves the marker untitled.
        item.model.title?.let { markerOptions.title(formatter.format(it)) }
        (item.model.icon as? MapOverlayView.MarkerIcon.IconTextStyle)?.let { style ->
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(draw(markerView(style))))
        }
    }

    /**
     * Inflated with a null parent, so the XML root's layout params are ignored and the size comes
     * from content alone.
     */
    private fun markerView(style: MapOverlayView.MarkerIcon.IconTextStyle): View =
        inflater.inflate(R.layout.map_marker, null).apply {
            findViewById<ImageView>(R.id.marker_icon).apply {
                setImageResource(style.iconResId)
                imageTintList = ColorStateList.valueOf(context.getColor(style.tint))
                alpha = style.opacity
            }
            findViewById<TextView>(R.id.marker_label).apply {
                text = formatter.format(style.label)
                // GONE takes the label out of measuring, so a hidden label does not widen the
                // bitmap.
                visibility = if (style.showText) View.VISIBLE else View.GONE
            }
            if (style.showBorder) setBackgroundResource(R.drawable.map_marker_border)
        }

    private fun draw(view: View): Bitmap {
        // UNSPECIFIED in both directions lets the view take whatever size its content asks for.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A view measuring 0 would make createBitmap throw; coerceAtLeast(1) keeps the bitmap at
        // least 1 by 1.
        return Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}

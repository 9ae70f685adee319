/*
 * Loads the raw JSON map style and applies it to the given map.
 */
package maputil

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.lorletia.eaglesecurity_unlim.R

/**
 * The cell map's look (res/raw/map_style.json: points of interest hidden, so the cells stand out).
 */
object MapStyler {
    fun applyStyle(map: GoogleMap, context: Context) {
        // loadRawResourceStyle reads the resource on every call, so each applyStyle reads it
        // again.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
    }
}

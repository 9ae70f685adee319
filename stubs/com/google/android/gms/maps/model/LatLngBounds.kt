// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLngBounds and MapStyleOptions
// (Play services are not on a test machine): a south-west to north-east box, and a map style (its
// JSON, read from a raw resource).
package com.google.android.gms.maps.model

import android.content.Context

/**
 * Unchecked; Play services throws when southwest's latitude exceeds northeast's.
 */
class LatLngBounds(val southwest: LatLng, val northeast: LatLng)

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

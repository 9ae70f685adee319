// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (Play services are not
// on a test machine): where the map's camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)

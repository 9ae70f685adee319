package camera

import app.analytics.toLatLng
import app.geo.SimpleCameraPosition
import app.geo.Location2
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

/** A camera move to this saved position. */
fun SimpleCameraPosition.toCameraUpdate(): CameraUpdate =
    CameraUpdateFactory.newCameraPosition(CameraPosition(position.toLatLng(), zoom, tilt, bearing))

/** The map camera's position as the app saves it. */
fun CameraPosition.toCameraMoveData(): SimpleCameraPosition =
    SimpleCameraPosition(Location2(target.latitude, target.longitude), bearing, tilt, zoom)

// Stand-in for Google Play services' com.google.android.gms.location.LocationServices,
// SettingsClient, FusedLocationProviderClient, LocationCallback and LocationResult (Play services
// are not on a test machine). The settings client reports the real state of the location providers
// and the fused client is fed by android.location.LocationManager, so a test sets a fix through
// Robolectric's shadow of it.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

/** The providers a request needs: GPS for high accuracy, else GPS or network. */
private fun Context.enabledProviders(): List<String> {
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter(manager::isProviderEnabled)
}

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val enabled = context.enabledProviders()
        val needsGps = request.locationRequests.any { it.priority == LocationRequest.PRIORITY_HIGH_ACCURACY }
        val satisfied = if (needsGps) LocationManager.GPS_PROVIDER in enabled else enabled.isNotEmpty()
        if (satisfied) return Task<LocationSettingsResponse>().setResult(LocationSettingsResponse())
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        val resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return Task<LocationSettingsResponse>().setException(
            ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)
        )
    }
}

/**
 * Has no removeLocationUpdates, which Play services' client has; a callback stays registered until
 * it is requested again.
 */
class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** One registration per callback: a new request for a callback replaces its earlier one. */
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /**
     * A null looper means the main looper here, where Play services calls back on the calling
     * thread's looper.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        listeners.remove(callback)?.let(manager::removeUpdates)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        listeners[callback] = listener
        return try {
            // Registers with every enabled provider at fastestInterval and no minimum distance;
            // interval and priority are ignored, though the fused provider uses them.
            context.enabledProviders().forEach { provider ->
                manager.requestLocationUpdates(provider, request.fastestInterval, 0f, listener, looper ?: Looper.getMainLooper())
            }
            Task<Void?>().setResult(null)
        } catch (e: SecurityException) {
            Task<Void?>().setException(ApiException(8, e.message))
        }
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    /**
     * Throws on an empty list, where Play services' lastLocation is null when the result has no
     * locations.
     */
    val lastLocation: Location
        get() = locations.last()
}

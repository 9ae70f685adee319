/*
 * Wraps the fused location client as a LocationSource. Construction builds the request, the
 * callback and a settings request from that same request, and initialize checks device settings
 * before asking for updates. Every location result and every settings failure is pushed as a
 * LocationData into one BehaviorSubject, which observeLocation exposes, so failures arrive as
 * values and nothing here terminates the stream. observeStatus reads the system location switch on
 * its own and does not depend on initialize.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.FusedLocationProviderClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import app.rx3.toSingleJust
import location2.toEnabledState
import app.location3.Availability
import app.location3.LocationData

@SuppressLint("MissingPermission")
class LocationProvider(private val appContext: Context, private val updateInterval: Long, private val fastestInterval: Long) : LocationSource {

    /**
     * Holds only the latest LocationData; late subscribers receive it at once, and no value exists
     * until the first result or failure.
     */
    private val locationDataSubject: BehaviorSubject<LocationData> = BehaviorSubject.create()
    private val client: FusedLocationProviderClient
    private val settingsClient: SettingsClient
    private val request: LocationRequest
    private val callback: LocationCallback
    private val settingsRequest: LocationSettingsRequest

    /**
     * The availability is read eagerly when observeStatus is called, not on subscription, so the
     * Single reports a snapshot rather than later changes.
     */
    override fun observeStatus(): Single<Availability> = isLocationEnabled2().toSingleJust()

    override fun observeLocation(): Observable<LocationData> {
        return locationDataSubject.toFlowable(BackpressureStrategy.LATEST).toObservable()
    }

    private fun isLocationEnabled2(): Availability {
        // API 28 and later expose the switch directly; older versions read LOCATION_MODE, where a
        // missing setting defaults to OFF and so counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled.toEnabledState()
        } else {
            return (Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF).toEnabledState()
        }
    }

    private fun requestUpdates(response: LocationSettingsResponse) {
        // Looper.myLooper() is the looper of the thread running the success listener, which for a
        // Task listener added without an executor is the main thread, so results are delivered
        // there.
        client.requestLocationUpdates(request, callback, Looper.myLooper())
    }

    private fun handleFailure(e: Exception) {
        // A failure that is not an ApiException gets -1 and a null message, which LocationMapper
        // turns into Unavailability.Unknown; an ApiException with RESOLUTION_REQUIRED becomes
        // Misconfiguration instead.
        val statusCode = (e as? ApiException)?.statusCode ?: -1
        val message = (e as? ApiException)?.message
        // Errors go through onNext rather than onError, so subscribers stay attached and can still
        // receive later successes.
        locationDataSubject.onNext(LocationMapper.createError(statusCode, message))
    }

    init {
        client = LocationServices.getFusedLocationProviderClient(appContext)
        settingsClient = LocationServices.getSettingsClient(appContext)
        request = LocationRequest().apply {
            interval = updateInterval
            // Inside apply a bare name is the request's property, so the parameter is named through
            // the provider.
            this.fastestInterval = this@LocationProvider.fastestInterval
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Each result is mapped to a Success stamped with the mapping time and replaces
                // the subject's latest value.
                locationDataSubject.onNext(LocationMapper.toLocationData(locationResult))
            }
        }
        // Built from the same request so the settings check covers exactly the interval and
        // priority later used for updates.
        settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()

    }

    // checks the location settings first; updates are requested on success, failures are emitted as errors
    override fun initialize() {
        settingsClient
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener(::requestUpdates)
            .addOnFailureListener(::handleFailure)
    }

}

package gpslocation

import app.location3.LocationUpdate
import app.geo.Location2
import app.permission.state.ScreenState
import j8.k_2
import j8.r_2
import io.reactivex.SingleSource
import userlocation.ScanSettings
import app.rx3.toSingleJust

/**
 * This class is responsible for retrieving a stream of user locations.
 * It listens for updates from the GPS location repository and provides access to location updates in a reactive manner.
 *
 * @property gpsLocationRepo The repository used to fetch location updates.
 */
class GpsUserLocationSource(
    private val gpsLocationRepo: ScreenState,
) : ScanSettings {

    /**
     * Built once per instance, so every userLocation() caller gets this same stream.
     * locationUpdates() instead returns the raw repository stream, Error updates included.
     */
    private val locationState: k_2<Location2> = gpsLocationRepo.location
        .switchMapSingle(::toLocationResult) // ignore error
        .replay(1)
        .autoConnect() // connects on the first subscriber and shares the last location
    
    /**
     * Returns the user location stream.
     *
     * @return An observable of Location2 representing the user's location.
     */
    override fun userLocation(): k_2<Location2> = locationState

    /**
     * Returns the location update stream from the GPS location repository.
     *
     * @return An observable of LocationUpdate representing the location updates.
     */
    override fun observeLocation(): k_2<LocationUpdate> = gpsLocationRepo.location

    /**
     * Maps the location update to a location.
     * If the location update is Success, returns the location.
     * If the location update is Error, returns an empty Maybe.
     *
     * @param locationData The location update from the repository.
     * @return A Maybe of Location2 representing the mapped location update.
     */
    private fun toLocationResult(locationData: LocationUpdate): SingleSource<Location2> {
        // Exhaustive over LocationUpdate, so a new update kind must be mapped here before this
        // compiles.
        return when (locationData) {
            is LocationUpdate.Success -> locationData.location.toSingleJust()
            is LocationUpdate.Error -> r_2.never()
        }
    }
}

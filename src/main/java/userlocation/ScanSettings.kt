package userlocation

import app.geo.Location2
import app.location3.LocationUpdate
import io.reactivex.Observable

/**
 * The user's location, as the stores and checkers read it (GpsUserLocationSource).
 */
interface ScanSettings {
    /**
     * Successful fixes only.
     */
    fun userLocation(): Observable<Location2>

    /**
     * Every update, errors included.
     */
    fun observeLocation(): Observable<LocationUpdate>
}

/*
 * Contract for a location source: a one-shot availability check, a stream of location data, and a
 * start call.
 */
package location

import app.location3.Availability
import app.location3.LocationData
import io.reactivex.Observable
import io.reactivex.Single

interface LocationSource {
    fun observeStatus(): Single<Availability>
    fun observeLocation(): Observable<LocationData>
    fun initialize()

}

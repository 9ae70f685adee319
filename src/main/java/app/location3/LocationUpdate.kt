/*
 * Sealed result of a location update, holding either a Location2 or an Unavailability reason.
 */
package app.location3

import app.geo.Location2
import app.time.Timestamp

/**
 * Each subclass overrides updateTime, so the time takes part in its data-class equals and copy.
 */
sealed class LocationUpdate(open val updateTime: Timestamp) {
    data class Success(
            val location: Location2,
            override val updateTime: Timestamp,
    ) : LocationUpdate(updateTime)

    data class Error(
            val reason: Unavailability,
            override val updateTime: Timestamp,
    ) : LocationUpdate(updateTime)
}

package location

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import app.location3.LocationUpdate as LocationData
import app.location3.Unavailability
import app.time.Timestamp
import location2.toGeoPoint

object LocationMapper {

    fun createError(statusCode: Int, message: String?): LocationData.Error {
        return LocationData.Error(
            when (statusCode) {
                // RESOLUTION_REQUIRED means the user can still fix the settings.
                // SETTINGS_CHANGE_UNAVAILABLE means they cannot be changed from here.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> Unavailability.Misconfiguration(message)
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Unavailability.Disabled(message)
                else -> Unavailability.Unknown(message) //non-repairable or неизвестная ема ошибка
            },
            Timestamp())
    }

    /**
     * Each success is stamped with a new Timestamp when mapped, not with the fix's own time.
     */
    fun toLocationData(locationResult: LocationResult): LocationData = locationResult.lastLocation.toGeoPoint().run {
        LocationData.Success(this, Timestamp())
    }


}

// Stand-in for Google Play services' LocationSettingsRequest, LocationSettingsResponse and
// LocationSettingsStatusCodes (com.google.android.gms.location; Play services are not on a test
// machine): the requests whose needs the settings client checks, and the status codes it answers.
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {

    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse internal constructor()

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}

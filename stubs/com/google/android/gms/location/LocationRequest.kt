// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (Play services
// are not on a test machine): how often and how precisely the fused client asks for fixes.
package com.google.android.gms.location

class LocationRequest {
    var interval: Long = 3_600_000
    var fastestInterval: Long = 600_000
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

/*
 * Maps each AndroidPermission to its Manifest permission string. permissionName reads this map
 * forward, and AndroidPermission.fromPermission searches it in reverse.
 */
package permission

import android.Manifest

internal val permissionNames = mapOf(
        AndroidPermission.CoarseLocation to Manifest.permission.ACCESS_COARSE_LOCATION,
        AndroidPermission.FineLocation to Manifest.permission.ACCESS_FINE_LOCATION,
        AndroidPermission.PhoneStatePermission to Manifest.permission.READ_PHONE_STATE,
        AndroidPermission.ForegroundServicePermission to Manifest.permission.FOREGROUND_SERVICE
)

val AndroidPermission.permissionName: String
    get() = permissionNames[this]
            ?: noMapping()

/**
 * error throws IllegalStateException, so a lookup with no mapping fails instead of returning null.
 */
internal fun noMapping(): Nothing = error("No mapping for AndroidPermission")

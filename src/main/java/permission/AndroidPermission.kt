/*
 * Sealed set of permission objects. fromPermission scans permissionNames for a matching manifest
 * string and returns its key, or throws through noMapping when none matches.
 */
package permission

sealed class AndroidPermission {

    companion object {
        fun fromPermission(id: String): AndroidPermission = permissionNames
                .entries
                .firstOrNull { (_, permissionString) -> permissionString == id }
                ?.key
                ?: noMapping()
    }

    object CoarseLocation : AndroidPermission()

    object FineLocation : AndroidPermission()

    object PhoneStatePermission : AndroidPermission()

    object ForegroundServicePermission : AndroidPermission()
}

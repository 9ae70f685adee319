package permission

/**
 * The Android permission string (Manifest.permission) of a permission: its permissionName.
 */
fun AndroidPermission.toPermissionString(): String = permissionName

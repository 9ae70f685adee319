package permissionresult

/**
 * RxPermission's result for one permission: its name and state.
 */
typealias PermissionResult = com.vanniktech.rxpermission.Permission

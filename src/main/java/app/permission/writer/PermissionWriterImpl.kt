package app.permission.writer

/**
 * The SimCardWriter over RxPermission.
 */
typealias PermissionWriterImpl = permission.data.PermissionRepositoryImpl

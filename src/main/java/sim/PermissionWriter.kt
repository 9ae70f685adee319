package sim

/**
 * The permission writer (requests and checks) is SimCardWriter.
 */
typealias PermissionWriter = SimCardWriter

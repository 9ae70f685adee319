package sim

/**
 * The permission repository is SimCardRepository; these are the names its callers use.
 */
typealias PermissionRepository = SimCardRepository

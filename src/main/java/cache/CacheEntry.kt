package cache

/**
 * The permission view model's error events (ComponentSource.locationCache).
 */
typealias CacheEntry = errors.ErrorEvent

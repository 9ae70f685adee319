package requests

/**
 * The location view model's error events (ComponentSource.locationCache).
 */
typealias LocationRequestItem = errors.ErrorEvent

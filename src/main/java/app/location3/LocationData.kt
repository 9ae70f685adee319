package app.location3

/**
 * The name the location source gives a location update.
 */
typealias LocationData = LocationUpdate

package app.geo

/**
 * The geo point callers name Location2: one class with SimpleLocation (lat, lon, acc).
 */
typealias Location2 = SimpleLocation

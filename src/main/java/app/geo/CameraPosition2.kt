package app.geo

/**
 * The map camera position callers name CameraPosition2: one class with SimpleCameraPosition.
 */
typealias CameraPosition2 = SimpleCameraPosition

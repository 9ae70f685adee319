package app.cell.location

/**
 * The network providers name the source enum so, to tell it from app.network.LocationSource.
 */
typealias LocationSourceEnum = LocationSource

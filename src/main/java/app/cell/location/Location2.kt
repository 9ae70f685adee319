package app.cell.location

/**
 * data/DataSource names the geo point under this package; it is app.geo.SimpleLocation.
 */
typealias Location2 = app.geo.SimpleLocation

package app.cell.notes

/**
 * data/DataSource names an approved cell location (a "note") under this package.
 */
typealias CellLocation = app.cell.location.CellLocation

package app.celldata.model

/**
 * The cell read results, declared in package cellnetwork.
 */
typealias CellNetworkResult = cellnetwork.CellNetworkResult

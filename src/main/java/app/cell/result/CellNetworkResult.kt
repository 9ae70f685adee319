package app.cell.result

/**
 * The cell read results, declared in package cellnetwork.
 */
typealias CellNetworkResult = cellnetwork.CellNetworkResult

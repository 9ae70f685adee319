package cell.network

/**
 * The cell read results, declared in package cellnetwork.
 */
typealias CellNetworkResult = cellnetwork.CellNetworkResult

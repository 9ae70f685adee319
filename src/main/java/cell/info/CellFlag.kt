package cell.info

/**
 * The network type the mark list prints, declared as cell.CellNetworkType.
 */
typealias CellFlag = cell.CellNetworkType

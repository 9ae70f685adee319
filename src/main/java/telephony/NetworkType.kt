package telephony

/**
 * The network type the mark checker reads, declared as cell.CellNetworkType.
 */
typealias NetworkType = cell.CellNetworkType

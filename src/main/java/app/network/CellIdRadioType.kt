package app.network

import cell.info.CellId

/**
 * The providers' name for the cell's radio type.
 */
val CellId.radioType get() = cellType

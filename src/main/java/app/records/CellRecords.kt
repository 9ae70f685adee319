/*
 * Turns one cell read into cell records. readCells keeps only RegisteredCell entries, and the
 * public functions take either just the serving cells or all of them.
 */
package app.records

import cell.info.CellRecord
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult

/**
 * The records of the cells the phone is registered on; none for a failed read.
 */
fun CellNetworkResult.toCellRecords(): List<CellRecord> =
    readCells().filter { it.isDetected() }.map { it.record }

/**
 * The records of every cell the read saw; none for a failed read.
 */
fun CellNetworkResult.toCellRecordList(): List<CellRecord> = readCells().map { it.record }

/**
 * Cells that could not be read (CellResult.Error) are dropped here.
 */
private fun CellNetworkResult.readCells(): List<CellResult.RegisteredCell> = when (this) {
    is CellNetworkResult.Success -> cells.filterIsInstance<CellResult.RegisteredCell>()
    is CellNetworkResult.Error -> emptyList()
}

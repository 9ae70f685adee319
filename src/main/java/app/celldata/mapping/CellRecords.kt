package app.celldata.mapping

import app.records.toCellRecords as registeredCellRecords
import cellnetwork.CellNetworkResult

/**
 * The records of the cells the phone is registered on (app.records.toCellRecords).
 */
fun CellNetworkResult.toCellRecords() = registeredCellRecords()

package app.ui.mapper

import cell.info.CellId
import cell.info.CellRecord

/** A record's cell id, under the name the map mappers read it. */
internal val CellRecord.cell: CellId
    get() = cellId

package app.cell5

import cell.info.CellRecord
import cell.info.RadioType
import cellfield.CellField

/**
 * CellInfoMapper's name for CellRecord.create: the record of a radio type built from its fields.
 */
internal fun CellRecord.Companion.toLocalId(cellType: RadioType, fields: List<CellField>) =
    CellRecord.create(cellType, fields)

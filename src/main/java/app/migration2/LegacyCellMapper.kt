package app.migration2

import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import cell.info2.CellInfo2

/**
 * Converts [CellInfo2] into [CellRecord].
 */
class LegacyCellMapper {

    /**
     * Converts legacy [CellInfo2] into [CellRecord] with an empty list as its second value.
     */
    fun map(legacyCell: CellInfo2): CellRecord {
        val cellType = legacyCell.cellType.toNetworkType()
        val cellId = CellId(cellType, legacyCell.mcc, legacyCell.mnc, legacyCell.lac, legacyCell.cid)
        return CellRecord(cellId, emptyList())
    }

    /**
     * The when has no else branch, so a new CellType value stops compiling until it is given a
     * RadioType here.
     */
    private fun CellInfo2.CellType.toNetworkType() = when (this) {
        CellInfo2.CellType.GSM -> RadioType.GSM
        CellInfo2.CellType.CDMA -> RadioType.CDMA
        CellInfo2.CellType.WCDMA -> RadioType.WCDMA
        CellInfo2.CellType.LTE -> RadioType.LTE
    }
}

package cell.model

import cell.info.RadioType

/**
 * Keeps mcc, mnc, lac and cid as columns next to the full json text.
 */
data class CellDto(
    val longCellId: Long,
    val type: RadioType,
    val mnc: Int,
    val mcc: Int,
    val lac: Int,
    val cid: Int,
    val json: String
)

/*
 * Cell row keyed by radio type, codes, lac, cid, plus JSON text.
 */
package cell.model

import cell.info.RadioType

data class CellDto(
    val localId: Long,
    val type: RadioType,
    val mnc2: Int,
    val mcc2: Int,
    val lac: Int,
    val cid: Int,
    val json: String
)

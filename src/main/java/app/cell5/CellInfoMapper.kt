/*
 * Converts a CellRecord to a stored CellDto and back: identity values sit in their own columns,
 * and all other fields go into JSON from FieldJsonCodec.
 */
package app.cell5

import cell.info.CellRecord
import cell.model.CellDto
import cellfield.CellField
import cellfield.FieldName

internal fun CellRecord.toCellInfo(): CellDto =
    CellDto(
        localId = cellId.key,
        type = cellId.cellType,
        mnc2 = cellId.mnc,
        mcc2 = cellId.mcc,
        lac = cellId.lac,
        cid = cellId.cid,
        json = FieldJsonCodec.serialize(fields, true)
    )

/**
 * Identity fields are appended after parsing, since serialize with exclude true left them out of
 * the JSON.
 */
internal fun CellDto.toCellInfoRecord(): CellRecord = CellRecord.toLocalId(
    cellType = type,
    fields = FieldJsonCodec.parse(json) +
            CellField(FieldName.Identity.Mcc, mcc2) +
            CellField(FieldName.Identity.Mnc, mnc2) +
            CellField(FieldName.Identity.Lac, lac) +
            CellField(FieldName.Identity.Cid, cid)
)

/*
 * Builds every label from small printables (plain text, an integer or a string resource) and joins
 * them with single spaces through JoinedPrintable. The resolver is both the fallback for unknown
 * input and the source of each id's field label, so the labels follow the radio type passed to it.
 */
package app.cell2

import app.cell.location.LocationSource
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import cell.info.CellFlag
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import cell.info.toGeneration
import cellfield.FieldName
import text.Bitmap2
import text.IntPrintable
import text.JoinedPrintable
import text.StringResource
import text.TextPrintable

/**
 * The texts that name a cell on the mark list, the map and the notification: the radio type
 * ("LTE"), its generation on a tower label ("4G"), the cell's ids with the field labels of the
 * resolver ("MCC 250 MNC 1 TAC 77 CI 1000"), a location source's name and a network type. An
 * unknown radio type or source prints as the resolver's empty value.
 */
class CellLabelFormatter(private val iconResolver: CellIconResolver) : CellPrintableMapper {

    override fun getPrintableForMarker(radioType: RadioType?): Bitmap2 =
        radioType?.let { TextPrintable(it.name) } ?: iconResolver.resolver

    /**
     * The generation's enum name is reshaped: a name such as G4 loses its leading G and gains a
     * trailing one, giving 4G, and G3_G4 becomes 3/4G.
     */
    override fun getPrintableForTower(radioType: RadioType?): Bitmap2 =
        radioType?.let { TextPrintable(it.toGeneration().name.removePrefix("G").replace("_G", "/") + "G") }
            ?: iconResolver.resolver

    override fun getPrintableForCell(cell: CellRecord): Bitmap2 = cellIds(cell.cellId)

    /**
     * Radio type comes first, then the ids, so an unknown type starts the line with the resolver's
     * empty value.
     */
    override fun getPrintableForCellLine(cellId: CellId): Bitmap2 =
        JoinedPrintable(listOf(getPrintableForMarker(cellId.cellType), cellIds(cellId)), SPACE)

    override fun getPrintableForPolygon(locationSource: LocationSource?): Bitmap2 = when (locationSource) {
        LocationSource.EAGLE -> TextPrintable("Eagle")
        LocationSource.YANDEX -> TextPrintable("Yandex")
        LocationSource.OPENCELLID_OPERATOR -> TextPrintable("OpenCelliD (operator)")
        LocationSource.OPENCELLID_USER -> TextPrintable("OpenCelliD (user)")
        LocationSource.UNKNOWN, null -> iconResolver.resolver
    }

    /**
     * NETWORK_TYPE_LTE prints as LTE, and a name without that prefix prints whole.
     */
    override fun getPrintableForCellFlag(cellFlag: CellFlag): Bitmap2 =
        TextPrintable(cellFlag.name.removePrefix("NETWORK_TYPE_"))

    /**
     * Always four ids in the order MCC, MNC, LAC, CID, each printed as its label resource, a space
     * and the number.
     */
    private fun cellIds(cellId: CellId): Bitmap2 = JoinedPrintable(
        listOf(
            FieldName.Identity.Mcc to cellId.mcc,
            FieldName.Identity.Mnc to cellId.mnc,
            FieldName.Identity.Lac to cellId.lac,
            FieldName.Identity.Cid to cellId.cid,
        ).map { (field, value) ->
            JoinedPrintable(listOf(StringResource(iconResolver.getIconOpacity(field, cellId.cellType)), IntPrintable(value)), SPACE)
        },
        SPACE,
    )

    private companion object {
        val SPACE = TextPrintable(" ")
    }
}

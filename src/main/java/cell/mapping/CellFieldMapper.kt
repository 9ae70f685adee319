/*
 * Turns cell data into list items. Stored records and remote ids both become one field row per
 * field, built by the same helper, and a streamed snapshot becomes a single header row with a
 * locate button. Stored-record fields are ordered by field kind first, while remote-id fields keep
 * the order they arrive in.
 */
package cell.mapping

import adapter.delegates.DelegateItem
import app.item.ItemGroup
import app.item.StringResource
import app.item.TextItem
import app.item.ValueItem
import app.cellicon.CellIconMapper
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import app.celllocation.CellSnapshot
import app.gateway.ItemSource
import app.ui.button.ButtonModel
import app.ui.button.ButtonModel.ButtonStyle
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import cellfield.CellField
import cellfield.FieldName
import cellkeys.keyOf
import icons.IconRes
import listitems.HeaderValueItem.HeaderValueModel
import listitems.IconHeaderItem.IconHeaderModel
import model.factories.fromInt
import model.factories.toTagModel

/**
 * Holds no state besides its three mappers: the icon mapper feeds the header icon, the resolver
 * feeds field rows, and the printable mapper feeds header text.
 */
class CellFieldMapper(
    private val cellIconMapper: CellIconMapper,
    private val cellDataResourceMapper: CellIconResolver,
    private val cellPrintableMapper: CellPrintableMapper
) : ItemSource {

    /**
     * The item id comes from the name of the field id, which no two field ids share.
     */
    private fun toFieldItem(cellField: CellField, radioType: RadioType): DelegateItem {
        // The header comes from getIconOpacity and the subheader from getIconResId. When the
        // resolver returns null, the safe call leaves the subheader null. The value always carries
        // doubleValue 0, with the resolver as its fallback.
        return HeaderValueModel(
            id = "FIELD_" + cellField.id.name,
            header = cellDataResourceMapper.getIconOpacity(cellField.id, radioType).fromInt(),
            subheader = cellDataResourceMapper.getIconResId(cellField.id, radioType)
                ?.fromInt(),
            value = ValueItem(
                value = cellField.normalizedValue,
                doubleValue = 0,
                fallback = cellDataResourceMapper.resolver
            )
        )
    }

    // Primary fields come first, then secondary ones, then the rest.
    private val FieldName.typeRank
        get() = when (this) {
            is FieldName.Primary -> 0
            is FieldName.Secondary -> 1
            else -> 2
        }

    /**
     * sortedBy is stable, so fields of equal rank keep their input order; for example [Secondary
     * a, other b, Primary c] becomes [c, a, b].
     */
    override fun fromLocal(cell: CellRecord): List<DelegateItem> {
        return cell.fields
            .sortedBy { it.id.typeRank }
            .map { toFieldItem(it, cell.cellId.cellType) }
    }

    /**
     * Unlike fromLocal, nothing is sorted here; rows follow the order that toFields returns.
     */
    override fun fromRemote(cellId: CellId): List<DelegateItem> {
        return cellId.toFields().map { toFieldItem(it, cellId.cellType) }
    }

    /**
     * Always returns a one-element list. The header id and the button id are both built from keyOf
     * of the same cell id and differ only in prefix. The header text joins the marker printable, a
     * space and the cell printable. The button's parcel carries the cell id, so whoever handles
     * the click receives the cell to locate.
     */
    override fun fromStream(cellInfo: CellSnapshot): List<IconHeaderModel> {
        return listOf(
            IconHeaderModel(
                id = "LIST_ID_CELL_HEADER" + keyOf(cellInfo.cell.cellId),
                header = ItemGroup(
                    parts = listOf(
                        cellPrintableMapper.getPrintableForMarker(
                            radioType = cellInfo.cell.cellId.cellType
                        ),
                        TextItem("\u0020"),
                        cellPrintableMapper.getPrintableForCell(cell = cellInfo.cell)
                    )
                ),
                subheader = keyOf(cellInfo.cell.cellId).toTagModel(),
                icon = cellIconMapper.getColorResId(
                    cellInfo.cellVisibility,
                    cellInfo.isLocationAvailable(),
                    false
                ),
                button = ButtonModel(
                    id = "LIST_ID_BUTTON_LOCATE_${keyOf(cellInfo.cell.cellId)}",
                    text = StringResource(IconRes.locateIcon),
                    isClickable = true,
                    style = ButtonStyle.OnlyText,
                    parcel = cellInfo.cell.cellId
                )
            )
        )
    }
}

/*
 * Turns mark-check results into list items for the check screen. findCell builds one summary row
 * per mark: the title comes from the mark type, the subtitle from the mark's check status and
 * parcel, and the icon and tint from the status alone. findCells adds extra rows only for the
 * CellId mark, and only while its outcome is Idle. findCellsByKey expands a successful
 * CellIdResult into a header row, a locate button and sorted field rows for each cell location.
 * Each method checks the parcel's type with require, so a caller that pairs a mark with the wrong
 * parcel gets an IllegalArgumentException instead of a row.
 */
package app.cellcheck

import adapter.delegates.DelegateItem
import androidx.annotation.StringRes
import app.cell.CellSource
import app.cell3.CellCheckOutcome
import app.cell3.CellLocationInfo
import app.cellicon.CellIconMapper
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import app.lists.singletonList
import app.mark.check.MarkResult
import app.mark.check.MarkType
import app.markcheck.R as MarkCheckR
import app.ui.button.ButtonModel
import app.ui.button.ButtonModel.ButtonAlignment
import app.ui.button.ButtonModel.ButtonStyle
import cell.info.CellFlag
import cell.key.hash
import cellfield.CellField
import cellfield.EighteenthExtraField
import cellfield.EighthExtraField
import cellfield.EleventhExtraField
import cellfield.FieldName
import cellfield.FifteenthExtraField
import cellfield.FifthExtraField
import cellfield.FirstExtraField
import cellfield.FourteenthExtraField
import cellfield.FourthExtraField
import cellfield.NinthExtraField
import cellfield.SecondExtraField
import cellfield.SeventeenthExtraField
import cellfield.SeventhExtraField
import cellfield.SixteenthExtraField
import cellfield.SixthExtraField
import cellfield.TenthExtraField
import cellfield.ThirdExtraField
import cellfield.ThirteenthExtraField
import cellfield.TwelfthExtraField
import listitems.ButtonGroupItem
import listitems.ButtonGroupItem.ButtonGroupModel
import listitems.HeaderValueItem.HeaderValueModel
import listitems.IconItem.IconModel
import listitems.TitleSubtitleItem.TitleSubtitleModel
import markcheck.CellCountMarkChecker.CellCountResult
import markcheck.CellIdMarkChecker.CellIdResult
import markcheck.DistanceToCellMarkChecker.DistanceResult.MeasuredDistance
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.EmptyDistance
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.NoUserLocation
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.NoUserLocation.NoUserLocationReason
import markcheck.NetworkOperatorMarkChecker.NetworkOperatorResult
import model.factories.toTagModel
import printable.BulletedList
import printable.LiteralText
import printable.Printable
import printable.StringResource
import java.text.DecimalFormat

/**
 * Holds no mutable state of its own, because the three collaborators are only read and the field
 * order is a fixed list. Repeated calls with the same input therefore build equal item lists.
 */
internal class CellCheckMapper(
    private val cellIconMapper: CellIconMapper,
    private val cellPrintableMapper: CellPrintableMapper,
    private val cellDataResourceMapper: CellIconResolver,
) : CellSource {

    /**
     * Only CellId yields extra items and every other mark yields an empty list. Because the when
     * is used as an expression with no else branch, a new MarkType value will not compile until it
     * is handled here.
     */
    override fun findCells(markResult: MarkResult): List<DelegateItem> {
        return when (markResult.mark) {
            MarkType.CellId -> handleCalID(markResult)
            MarkType.NetworkType -> emptyList()
            MarkType.Roaming -> emptyList()
            MarkType.DistanceToCell -> emptyList()
            MarkType.NetworkOperator -> emptyList()
            MarkType.CellCount -> emptyList()
        }
    }

    /**
     * Only a Success outcome produces rows, and any other outcome gives an empty list. Each
     * location expands to one header, one locate button and its field rows. For example, two
     * locations with three fields each give 2 × (1 + 1 + 3) = 10 items, kept in location order.
     */
    override fun findCellsByKey(parcel: Any): List<DelegateItem> {
        require(parcel is CellIdResult)
        val result = parcel.result

        if (result is CellCheckOutcome.Success) {
            return result.cellLocationInfos.map { cellLocationInfo ->
                mapCellCheckResult(cellLocationInfo)
            }.flatten()
        }

        return emptyList()
    }

    /**
     * The parcel is typed as Any on MarkResult, so require both checks it and smart-casts it to
     * CellIdResult for the call below.
     */
    private fun handleCalID(markResult: MarkResult): List<DelegateItem> {
        val parcel = markResult.parcel
        require(parcel is CellIdResult)
        return checkAndPutPurchaseCallIDInfo(parcel)
    }

    /**
     * The id is MARK_ plus the mark's name, so each mark type gets one stable row id. The subtitle
     * is null only for a Passed CellId mark, because buildPassedField returns nothing for that
     * case.
     */
    override fun findCell(markResult: MarkResult): TitleSubtitleModel {
        val id = MARK_PREFIX + markResult.mark.name
        val title = buildTypeLabel(markResult.mark)
        val subtitle = buildMarkField(markResult)
        val icon = when (markResult.result) {
            MarkResult.CheckStatus.Passed -> MarkCheckR.drawable.ic_mark_check_result_passed
            MarkResult.CheckStatus.Failed -> MarkCheckR.drawable.ic_mark_check_result_failed
            MarkResult.CheckStatus.Unchecked -> MarkCheckR.drawable.ic_question_blue
        }
        val tint = when (markResult.result) {
            MarkResult.CheckStatus.Passed -> MarkCheckR.color.accent
            MarkResult.CheckStatus.Failed -> MarkCheckR.color.error
            MarkResult.CheckStatus.Unchecked -> MarkCheckR.color.action
        }
        return TitleSubtitleModel(
            id = id,
            title = title,
            subtitle = subtitle,
            iconResId = icon,
            iconTintColorRes = tint,
        )
    }

    /**
     * The wording for each Failed mark, with parcel data as format arguments. The failed operator
     * text takes both the SIM and network operator names, while the passed text takes only the SIM
     * name. The failed cell-count text takes only the detected count.
     */
    private fun buildFailedField(type: MarkType, parcel: Any?): Printable = when (type) {
        MarkType.NetworkType -> {
            require(parcel is CellFlag)
            StringResource(
                MarkCheckR.string.label_mark_field_network_failed,
                listOf(cellPrintableMapper.getPrintableForCellFlag(parcel)),
            )
        }

        MarkType.Roaming -> StringResource(MarkCheckR.string.label_mark_field_roaming_failed)
        MarkType.DistanceToCell -> {
            require(parcel is MeasuredDistance)
            StringResource(
                MarkCheckR.string.label_mark_field_distance_failed,
                listOf(formatDistance(parcel)),
            )
        }

        MarkType.NetworkOperator -> {
            require(parcel is NetworkOperatorResult)
            StringResource(
                MarkCheckR.string.label_mark_field_operator_failed,
                listOf(parcel.simOperatorName, parcel.networkOperatorName),
            )
        }

        MarkType.CellCount -> {
            require(parcel is CellCountResult)
            StringResource(
                MarkCheckR.string.label_mark_field_cell_count_failed,
                listOf(parcel.detectedCellsCount),
            )
        }

        MarkType.CellId -> StringResource(MarkCheckR.string.label_mark_field_call_id_failed)
    }

    /**
     * The "#0.00" pattern always prints two decimals and at least one integer digit, using the
     * default locale's symbols. For example, 0.5 becomes "0.50" and 1234.567 becomes "1234.57". A
     * new formatter is built on each call.
     */
    private fun formatDistance(measured: MeasuredDistance): String {
        return DecimalFormat(FORMAT_DISTANCE).format(measured.distance)
    }

    /**
     * The wording for each Passed mark. It is nullable only because CellId has no passed subtitle.
     * The cell-count text takes the detected count followed by the registered count, in that
     * order.
     */
    private fun buildPassedField(type: MarkType, parcel: Any?): Printable? = when (type) {
        MarkType.NetworkType -> {
            require(parcel is CellFlag)
            StringResource(
                MarkCheckR.string.label_mark_field_network_passed,
                listOf(cellPrintableMapper.getPrintableForCellFlag(parcel)),
            )
        }

        MarkType.Roaming -> StringResource(MarkCheckR.string.label_mark_field_roaming_passed)
        MarkType.DistanceToCell -> {
            require(parcel is MeasuredDistance)
            StringResource(
                MarkCheckR.string.label_mark_field_distance_passed,
                listOf(formatDistance(parcel)),
            )
        }

        MarkType.NetworkOperator -> {
            require(parcel is NetworkOperatorResult)
            StringResource(
                MarkCheckR.string.label_mark_field_operator_passed,
                listOf(parcel.simOperatorName),
            )
        }

        MarkType.CellCount -> {
            require(parcel is CellCountResult)
            StringResource(
                MarkCheckR.string.label_mark_field_cell_count_passed,
                listOf(parcel.detectedCellsCount, parcel.registeredCellsCount),
            )
        }

        MarkType.CellId -> null
    }

    /**
     * Only the status picks the builder. Each builder then checks that the parcel type matches the
     * mark type.
     */
    private fun buildMarkField(markResult: MarkResult): Printable? {
        return when (markResult.result) {
            MarkResult.CheckStatus.Passed -> buildPassedField(markResult.mark, markResult.parcel)
            MarkResult.CheckStatus.Failed -> buildFailedField(markResult.mark, markResult.parcel)
            MarkResult.CheckStatus.Unchecked -> buildUncheckedField(
                markResult.mark,
                markResult.parcel,
            )
        }
    }

    /**
     * Every branch yields a string resource id, and run wraps the chosen id into a StringResource.
     */
    private fun buildTypeLabel(type: MarkType): Printable = when (type) {
        MarkType.NetworkType -> MarkCheckR.string.label_mark_type_network
        MarkType.Roaming -> MarkCheckR.string.label_mark_type_roaming
        MarkType.DistanceToCell -> MarkCheckR.string.label_mark_type_distance
        MarkType.NetworkOperator -> MarkCheckR.string.label_mark_type_operator
        MarkType.CellCount -> MarkCheckR.string.label_mark_type_cell_count
        MarkType.CellId -> MarkCheckR.string.label_mark_type_call_id
    }.run {
        buildResField(this)
    }

    private fun buildResField(@StringRes resId: Int) = StringResource(resId)

    /**
     * Only the Idle outcome yields the disclaimer followed by the purchase button, in that order.
     * Every other outcome yields no items.
     */
    private fun checkAndPutPurchaseCallIDInfo(cellIdResult: CellIdResult): List<DelegateItem> {
        val result = cellIdResult.result
        if (result is CellCheckOutcome.Idle) {
            val items = mutableListOf<DelegateItem>()
            items.add(putPurchaseCallIDInfo())
            items.add(putPurchaseCallIDButton())
            return items
        }
        return emptyList()
    }

    private fun putPurchaseCallIDInfo(): IconModel {
        val description = StringResource(MarkCheckR.string.label_call_id_out_of_subscription)
        return IconModel(
            id = LIST_ID_OUT_OF_SUBSCRIPTION_DISCLAIMER,
            text = description,
        )
    }

    /**
     * The group and its inner button share one id. The button's parcel is null, so a click carries
     * no cell data.
     */
    private fun putPurchaseCallIDButton(): ButtonGroupModel {
        val buttonModel = ButtonModel(
            id = ID_BUTTON_BUY_UNLIMITED,
            text = StringResource(MarkCheckR.string.button_purchase_unlimited_call_id),
            style = ButtonStyle.OnlyText,
            isClickable = true,
            parcel = null,
        )
        return ButtonGroupModel(
            id = ID_BUTTON_BUY_UNLIMITED,
            buttonModel = buttonModel,
            alignment = ButtonAlignment.End,
            viewType = ButtonGroupItem.ViewType.Small,
        )
    }

    /**
     * Unchecked marks get a fixed label, except DistanceToCell and CellId, which choose one by
     * parcel subtype. The nested whens are expressions without else, so a new distance reason or
     * CellCheckOutcome subtype must be added here. Note that a Success outcome still maps to the
     * CellId "unchecked" label.
     */
    private fun buildUncheckedField(type: MarkType, parcel: Any?): Printable = when (type) {
        MarkType.NetworkType -> MarkCheckR.string.label_mark_field_unchecked
        MarkType.Roaming -> MarkCheckR.string.label_mark_field_unchecked
        MarkType.DistanceToCell -> {
            require(parcel is UnmeasuredDistance)
            when (parcel) {
                is EmptyDistance -> MarkCheckR.string.label_mark_field_distance_unchecked
                is NoUserLocation -> when (parcel.reason) {
                    NoUserLocationReason.NoPermission -> MarkCheckR.string.label_mark_field_distance_no_permission
                    NoUserLocationReason.Unknown -> MarkCheckR.string.label_mark_field_distance_unknown_user_location
                }
            }
        }

        MarkType.NetworkOperator -> MarkCheckR.string.label_mark_field_unchecked
        MarkType.CellCount -> MarkCheckR.string.label_mark_field_cell_count_unchecked
        MarkType.CellId -> {
            require(parcel is CellIdResult)
            when (parcel.result) {
                is CellCheckOutcome.Cancelled -> MarkCheckR.string.label_mark_field_call_id_cancelled
                is CellCheckOutcome.Error -> MarkCheckR.string.label_mark_field_call_id_io_error
                is CellCheckOutcome.Idle -> MarkCheckR.string.label_mark_field_call_id_idle
                is CellCheckOutcome.Loading -> MarkCheckR.string.label_mark_field_call_id_loading
                is CellCheckOutcome.Success -> MarkCheckR.string.label_mark_field_call_id_unchecked
                is CellCheckOutcome.Timeout -> MarkCheckR.string.label_mark_field_call_id_timeout
            }
        }
    }.run {
        buildResField(this)
    }

    /**
     * Builds the rows for one cell location: a header, then the locate button, then the field
     * rows.
     */
    private fun mapCellCheckResult(
        cellLocationInfo: CellLocationInfo,
    ): List<DelegateItem> {
        val cellTitle = cellPrintableMapper.getPrintableForCellLine(cellLocationInfo.cellMeta)
        val cellId = cellLocationInfo.cellMeta
        // The hash of cellMeta goes into the header and button ids below, so each location gets
        // distinct ids.
        val cellIdText = cellId.hash()

        val approved = cellLocationInfo.approvedLocations.map { areaInfo ->
            cellPrintableMapper.getPrintableForPolygon(areaInfo.locationSource)
        }
        // TAG_BULLET is passed as both text arguments, so the approved areas appear on new bullet
        // lines.
        val list = BulletedList(approved, LiteralText(TAG_BULLET), LiteralText(TAG_BULLET))
        // If allCellsNotFound is true, the subtitle says the position is unknown and the approved
        // areas are dropped. Otherwise the subtitle lists the approved areas.
        val areasText = if (!cellLocationInfo.allCellsNotFound()) {
            StringResource(MarkCheckR.string.label_position_registered_at, listOf(list))
        } else {
            StringResource(MarkCheckR.string.label_position_unknown)
        }
        // Three flags are fixed here. Only the third argument, allCellsNotFound, changes the icon
        // between locations.
        val iconResId = cellIconMapper.getIconResId(
            true,
            true,
            cellLocationInfo.allCellsNotFound(),
            false,
        )
        val model = TitleSubtitleModel(
            id = LIST_ID_CELL_CHECK_RESULT_PREFIX + cellIdText,
            title = cellTitle,
            subtitle = areasText,
            iconResId = iconResId,
        )

        // sortedWith is a stable sort, so fields with the same rank, such as two unlisted ones,
        // keep their original relative order.
        val cellFields = cellLocationInfo.cell.fields.sortedWith(FieldOrderComparator())
        // The id embeds the field's string form. The header and subheader both come from resolver
        // lookups keyed by field id and cell type, and the subheader is left null when the lookup
        // finds nothing.
        var fields = cellFields.map { cellField ->
            HeaderValueModel(
                id = ID_CELL_FIELD_PREFIX + cellField,
                header = buildResField(
                    cellDataResourceMapper.getIconOpacity(
                        cellField.id,
                        cellLocationInfo.cell.cellId.cellType,
                    ),
                ),
                subheader = cellDataResourceMapper.getIconResId(
                    cellField.id,
                    cellLocationInfo.cell.cellId.cellType,
                )?.let {
                    buildResField(
                        it,
                    )
                },
                value = cellField.normalizedValue?.toString()?.toTagModel()
                    ?: cellDataResourceMapper.resolver,
            )
        }

        // The group id includes the cell hash, but every inner button uses the bare prefix as its
        // id. Buttons are therefore told apart only by the cellMeta they carry as parcel.
        val buttons = mutableListOf<DelegateItem>(
            ButtonGroupModel(
                id = ID_BUTTON_LOCATE_REGISTERED_CELL_PREFIX + cellIdText,
                buttonModel = ButtonModel(
                    id = ID_BUTTON_LOCATE_REGISTERED_CELL_PREFIX,
                    text = StringResource(MarkCheckR.string.button_show_registered_cell_location),
                    isClickable = true,
                    style = ButtonStyle.OnlyText,
                    parcel = cellLocationInfo.cellMeta,
                ),
                alignment = ButtonAlignment.End,
                viewType = ButtonGroupItem.ViewType.Small,
            ),
        )

        // This order fixes the screen layout: the header first, then the button, then the fields.
        return listOf(
            model.singletonList(),
            buttons,
            fields,
        ).flatten()
    }

    companion object {
        private const val MARK_PREFIX = "MARK_"
        /**
         * Formatting pattern used by formatDistance, giving two fixed decimals.
         */
        private const val FORMAT_DISTANCE = "#0.00"
        /**
         * A newline, then a space, a bullet and a space, placed before each listed area.
         */
        private const val TAG_BULLET = "\n \u2022 "
        /**
         * Ids of the two purchase-prompt rows. The button id is reused for both the group and its
         * button.
         */
        private const val LIST_ID_OUT_OF_SUBSCRIPTION_DISCLAIMER = "LIST_ID_OUT_OF_SUBSCRIPTION_DISCLAIMER"
        private const val ID_BUTTON_BUY_UNLIMITED = "ID_BUTTON_BUY_UNLIMITED"
        /**
         * The prefixes below are joined with a cell hash or a field to build per-row ids.
         */
        private const val LIST_ID_CELL_CHECK_RESULT_PREFIX = "LIST_ID_CELL_CHECK_RESULT_"
        private const val ID_CELL_FIELD_PREFIX = "ID_CELL_FIELD_"
        private const val ID_BUTTON_LOCATE_REGISTERED_CELL_PREFIX = "ID_BUTTON_LOCATE_REGISTERED_CELL_"

        // Display order of cell fields; fields not listed sort first
        private val fieldOrder = listOf(
            FieldName.Primary.First,
            FieldName.Primary.Second,
            FieldName.Primary.Third,
            FieldName.Primary.Fourth,
            FieldName.Primary.Fifth,
            FieldName.Primary.Sixth,
            FieldName.Secondary.Lead,
            FieldName.Secondary.FirstGroup.First,
            FieldName.Secondary.FirstGroup.Second,
            FieldName.Secondary.FirstGroup.Third,
            FieldName.Secondary.FirstGroup.Fourth,
            FieldName.Secondary.FirstGroup.Fifth,
            FieldName.Secondary.SecondGroup.First,
            FieldName.Secondary.SecondGroup.Second,
            FieldName.Secondary.ThirdGroup.First,
            FieldName.Secondary.ThirdGroup.Second,
            FieldName.Secondary.FourthGroup.First,
            FieldName.Secondary.FourthGroup.Second,
            FirstExtraField,
            SecondExtraField,
            ThirdExtraField,
            FourthExtraField,
            FifthExtraField,
            SixthExtraField,
            SeventhExtraField,
            EighthExtraField,
            NinthExtraField,
            TenthExtraField,
            EleventhExtraField,
            TwelfthExtraField,
            ThirteenthExtraField,
            FourteenthExtraField,
            FifteenthExtraField,
            SixteenthExtraField,
            SeventeenthExtraField,
            EighteenthExtraField,
            FieldName.Tertiary.FirstGroup.First,
            FieldName.Tertiary.FirstGroup.Second,
            FieldName.Tertiary.FirstGroup.Third,
            FieldName.Tertiary.SecondGroup.First,
        )
    }

    /**
     * A field's rank is its position in fieldOrder. indexOfFirst gives -1 for an unlisted id, so
     * unlisted fields sort ahead of Primary.First at index 0. For example, Primary.Second (1)
     * sorts before FirstExtraField (18). Each comparison does a linear search of the list.
     */
    class FieldOrderComparator : Comparator<CellField> {
        override fun compare(o1: CellField?, o2: CellField?): Int {
            val o1Index = fieldOrder.indexOfFirst { it == o1!!.id }
            val o2Index = fieldOrder.indexOfFirst { it == o2!!.id }
            return compareValues(o1Index, o2Index)
        }
    }
}

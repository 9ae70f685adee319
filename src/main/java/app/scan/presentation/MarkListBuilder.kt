/*
 * Builds the flat list of delegate items for the scan screen from a ScanViewModel. A fixed,
 * ordered list of sections in the companion object drives the result: buildItems walks it, turns
 * each section into zero or more items and concatenates them, so the companion order is the list
 * order. Headers and the show-all button are static items, mark sections look up their result by
 * mark type and hand it to the CellSource, the selected SIM card goes through the
 * SimCardConverter, and network fields are built with the CellIconResolver. The builder keeps no
 * mutable state of its own between calls.
 */
package app.scan.presentation

import adapter.delegates.DelegateItem
import app.cell.CellSource
import app.cellicon.CellIconResolver
import app.lists.concatListsNotNull
import app.lists.listOfNotNull
import app.lists.singletonList
import app.mark.check.MarkType
import app.text.JoinedText
import app.text.PlainText
import app.text.StringResource
import app.tracking.SimCardConverter
import app.ui.button.ButtonModel
import cellfield.CellField
import cellfield.FieldName
import com.lorletia.eaglesecurity_unlim.R
import listitems.ButtonGroupItem
import listitems.HeaderValueItem
import listitems.IconItem
import listitems.TextItem
import markcheck.CellIdMarkChecker
import model.factories.fromInt

/**
 * All three collaborators are only read; the parameter names do not match their types, so check
 * the type before changing a call.
 */
internal class MarkListBuilder(
	private val markResultListItemMapper: CellSource,
	private val simCardMapper: SimCardConverter,
	private val cellDataResourceMapper: CellIconResolver
) {

	/**
	 * Each subtype names one slice of the list, and buildSectionItems has a branch for every one,
	 * so a new subtype needs a new branch there.
	 */
	sealed class Section {
		/**
		 * fieldIds fixes which fields come first and in what order; showRestAtEnd appends every
		 * other field from the model after them.
		 */
		data class NetworkFields(
			val fieldIds: List<FieldName>,
			val showRestAtEnd: Boolean
		) : Section()

		/**
		 * Only the first mark result whose mark equals this mark is rendered.
		 */
		data class MarkSection(val mark: MarkType) : Section() {
			companion object
		}

		object ScanServiceSection : Section()
		object CellTowersSection : Section()
		object ShowAllSection : Section()
		object SimCardSection : Section()
		/**
		 * Each header is one static title row with a fixed id, so it appears at most once.
		 */
		sealed class HeaderSection : Section() {
			object CellTowersHeader : HeaderSection()
			object NetworkStateHeader : HeaderSection()
			object SimCardsHeader : HeaderSection()
			object SimNetworkFieldsHeader : HeaderSection()
		}
	}

	/**
	 * A null section is dropped by mapNotNull and an empty list adds nothing, so both leave no
	 * trace. Example: with no CellCount result, ShowAllSection gives null and
	 * MarkSection(CellCount) gives an empty list, and the output goes straight from the
	 * CellTowersSection items to the DistanceToCell items.
	 */
	fun buildItems(viewModel: ScanViewModel): List<DelegateItem> = sections
		.mapNotNull { buildSectionItems(viewModel, it) }
		.flatten()

	// Returns null when the section is to be left out entirely.
	private fun buildSectionItems(
		viewModel: ScanViewModel,
		section: Section
	): List<DelegateItem>? {
		// The when has no else branch, so every Section subtype must be handled here.
		return when (section) {
			is Section.HeaderSection.CellTowersHeader -> TextItem.Model(
				id = "HEADER_CELL_TOWERS",
				title = StringResource(R.string.main__marks__header__cell_towers)
			).singletonList()

			is Section.HeaderSection.NetworkStateHeader -> TextItem.Model(
				id = "HEADER_NETWORK_STATE",
				title = StringResource(R.string.main__marks__header__network_state)
			).singletonList()

			is Section.HeaderSection.SimCardsHeader -> TextItem.Model(
				id = "HEADER_SIM_CARDS",
				title = StringResource(R.string.main__marks__header__sim_card)
			).singletonList()

			is Section.HeaderSection.SimNetworkFieldsHeader -> TextItem.Model(
				id = "HEADER_SIM_NETWORK_FIELDS",
				title = StringResource(R.string.main__marks__header__network_fields)
			).singletonList()

			is Section.MarkSection -> {
				// With no matching result, the early return gives an empty list rather than null;
				// buildItems treats both alike.
				val markResult = viewModel.markResults.firstOrNull { it.mark == section.mark }
					?: return emptyList()
				// The item from findCell is wrapped as a one-element list and placed before the
				// items from findCells.
				concatListsNotNull(
					markResultListItemMapper.findCell(markResult).singletonList(),
					markResultListItemMapper.findCells(markResult)
				)
			}

			is Section.SimCardSection -> simCardMapper.convert(viewModel.selectedSimCard).listOfNotNull()

			is Section.CellTowersSection -> {
				// Unlike MarkSection, a missing CellId result or a parcel of another type falls
				// through to orEmpty and gives an empty list.
				val markResult = viewModel.markResults.firstOrNull { it.mark == MarkType.CellId }
				(markResult?.parcel as? CellIdMarkChecker.CellIdResult)
					?.let(markResultListItemMapper::findCellsByKey)
					.orEmpty()
			}

			is Section.ShowAllSection -> ButtonGroupItem.Model(
				id = "LIST_ID_SHOW_ALL_DETECTED_CELLS",
				buttonModel = ButtonModel(
					id = "LIST_ID_SHOW_ALL_DETECTED_CELLS",
					text = StringResource(R.string.main__marks__button__show_all),
					isClickable = true,
					style = ButtonModel.ButtonStyle.OnlyText,
				),
				alignment = ButtonModel.ButtonAlignment.End,
				viewType = ButtonGroupItem.ButtonSize.Small,
			).singletonList()
				.takeIf { viewModel.markResults.any { it.mark == MarkType.CellCount } }

			is Section.ScanServiceSection -> buildScanServiceItems(viewModel)
			is Section.NetworkFields -> buildNetworkFieldItems(viewModel, section)
		}
	}

	/**
	 * Fixed fields follow fieldIds order and are skipped if the model lacks them; the rest keep
	 * the model's order. Example: fieldIds [Field1, Field2] with model fields [Field2, X, Field1]
	 * give Field1, Field2, X.
	 */
	private fun buildNetworkFieldItems(
		viewModel: ScanViewModel,
		section: Section.NetworkFields
	): List<DelegateItem> {
		// find takes the first field with a matching id, so a listed id duplicated in the model
		// shows only once in this part.
		val fixedItems = section.fieldIds
			.mapNotNull { id: FieldName ->
				val field: CellField = viewModel.networkFields.find { it.id == id } ?: return@mapNotNull null
				buildNetworkField(field)
			}
		// When showRestAtEnd is false, fields not named in fieldIds are left out entirely.
		val restItems = if (section.showRestAtEnd)
			viewModel.networkFields
				.filter { it.id !in section.fieldIds }
				.map(::buildNetworkField)
		else
			emptyList()
		return fixedItems + restItems
	}

	/**
	 * The item id is the field id prefixed with NETWORK_FIELD_, so two fields sharing an id
	 * produce items with the same id. Header and subheader come from the resolver, keyed by field
	 * id with a null second argument, and a null icon resource leaves the subheader null. A field
	 * with no normalizedValue falls back to the resolver's own resolver property as its value.
	 */
	private fun buildNetworkField(field: CellField): HeaderValueItem.Model =
		HeaderValueItem.Model(
			id = "NETWORK_FIELD_" + field.id,
			header = fromInt(cellDataResourceMapper.getIconOpacity(field.id, null)),
			subheader = cellDataResourceMapper.getIconResId(field.id, null)?.let(::fromInt),
			value = field.normalizedValue?.let { PlainText(it.toString()) } ?: cellDataResourceMapper.resolver
		)

	/**
	 * Always gives the status row; the notification toggle row is added only while the scan
	 * service runs, so the result has one or two items.
	 */
	private fun buildScanServiceItems(viewModel: ScanViewModel): List<DelegateItem> {
		// While running, the running status and the notification status are joined with a newline;
		// otherwise the description is the not-running text alone.
		val description = if (viewModel.isScanServiceRunning) {
			JoinedText(
				listOf(
					StringResource(R.string.main__scan_service__status__running),
					fromInt(
						if (viewModel.isScanServiceNotificationsEnabled)
							R.string.main__scan_service__notification_status__enabled
						else
							R.string.main__scan_service__notification_status__disabled
					)
				),
				PlainText("\n")
			)
		} else
			StringResource(R.string.main__scan_service__status__not_running)

		val iconRes = R.drawable.outline_speaker_phone_24

		val itemIcon = if (viewModel.isScanServiceRunning)
			R.color.green_ok
		else
			R.color.grey_disabled

		// The label offers the opposite action: stop while running, run while stopped. The button
		// shares its id with the status item built below.
		val buttonModel = ButtonModel(
			id = "LIST_ID_SCAN_SERVICE_STATUS",
			text = if (viewModel.isScanServiceRunning)
				StringResource(R.string.main__scan_service__button__stop)
			else
				StringResource(R.string.main__scan_service__button__run),
			isClickable = true,
			style = ButtonModel.ButtonStyle.OnlyText,
		)

		val scanServiceModel = IconItem.Model(
			id = "LIST_ID_SCAN_SERVICE_STATUS",
			text = description,
			iconResId = iconRes,
			buttonModel = buttonModel,
			iconSize = 48,
			tintColor = itemIcon
		)

		// The toggle's label offers the opposite of the current notification state, and the item
		// and its button share one id.
		val scanServiceNotificationModel: ButtonGroupItem.Model? = if (viewModel.isScanServiceRunning) {
			ButtonModel(
				id = "LIST_ID_SCAN_SERVICE_NOTIFICATION_STATUS",
				text = if (viewModel.isScanServiceNotificationsEnabled) {
					fromInt(R.string.main__scan_service__notification_status__button__disable)
				} else {
					fromInt(R.string.main__scan_service__notification_status__button__enable)
				},
				isClickable = true,
				style = ButtonModel.ButtonStyle.OnlyText
			).let { notificationButtonModel ->
				ButtonGroupItem.Model(
					id = "LIST_ID_SCAN_SERVICE_NOTIFICATION_STATUS",
					buttonModel = notificationButtonModel,
					alignment = ButtonModel.ButtonAlignment.End,
					viewType = ButtonGroupItem.ButtonSize.Small
				)
			}
		} else
			null

		// Leaves out the toggle when it is null, that is, when the service is not running.
		return listOfNotNull(scanServiceModel, scanServiceNotificationModel)
	}

	/**
	 * The order here is the order of the built list. ShowAllSection sits right after
	 * MarkSection(CellCount) and appears only when that mark has a result. The eight known fields
	 * lead the network fields, followed by any others in the model.
	 */
	companion object {
		private val sections: List<Section> = listOf(
			Section.SimCardSection,
			Section.ScanServiceSection,
			Section.HeaderSection.CellTowersHeader,
			Section.MarkSection(MarkType.CellId),
			Section.CellTowersSection,
			Section.MarkSection(MarkType.CellCount),
			Section.ShowAllSection,
			Section.MarkSection(MarkType.DistanceToCell),
			Section.HeaderSection.NetworkStateHeader,
			Section.MarkSection(MarkType.NetworkType),
			Section.MarkSection(MarkType.NetworkOperator),
			Section.MarkSection(MarkType.Roaming),
			Section.HeaderSection.SimNetworkFieldsHeader,
			Section.NetworkFields(
				fieldIds = listOf(
					FieldName.Known.Field1, FieldName.Known.Field2, FieldName.Known.Field3, FieldName.Known.Field4,
					FieldName.Known.Field5, FieldName.Known.Field6, FieldName.Known.Field7, FieldName.Known.Field8
				),
				showRestAtEnd = true
			),
		)
	}
}

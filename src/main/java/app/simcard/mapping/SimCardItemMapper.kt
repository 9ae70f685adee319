/*
 * Maps an optional SIM card to a list icon item. The item has a title built from the slot number
 * and display name, a fixed icon, and a clickable text-only button. A null card yields a null
 * item.
 */
package app.simcard.mapping

import app.tracking.SimCardConverter
import app.telephony.sim.SimCard
import app.ui.button.ButtonModel
import app.ui.button.ButtonModel.ButtonStyle
import cellmap.CellMapDefaults
import cellmap.CellMapIcons
import listitems.IconItem
import uitext.StringResource

/**
 * Converts SimCard to Icon button model for display.
 */
class SimCardItemMapper : SimCardConverter {

    override fun convert(simCard: SimCard?): IconItem.IconModel? {
        when (simCard) {
            null -> return null
            else -> {
                // The slot is shown one-based, so slotIndex 0 appears as 1. A missing display name
                // is passed as an empty string rather than null.
                val text = StringResource(
                    id = CellMapIcons.simCardTitle,
                    args = listOf(simCard.slotIndex + 1, simCard.displayName ?: ""),
                )
                val style = CellMapDefaults.simCardIcon
                val id = CellMapIcons.simCardAction
                val labelRes = StringResource(id = id)
                // The explicit OnlyText style overrides the Filled default. The button and the
                // item carry the same fixed id string.
                val button = ButtonModel(id = "LIST_ID_SIM_CARD", text = labelRes, isClickable = true, style = ButtonStyle.OnlyText)
                val iconModel = IconItem.IconModel(
                    id = "LIST_ID_SIM_CARD",
                    text = text,
                    iconResId = style,
                    buttonModel = button,
                )
                return iconModel
            }
        }
    }

    companion object
}

/*
 * Declares a list-row delegate that renders a ButtonGroupModel, one button with an alignment and
 * layout, and emits ButtonModel values on its buttons stream.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import app.ui.button.ButtonModel
import stream.ActionStream

interface ButtonGroupItem :
    AdapterDelegate<ButtonGroupItem.Model, DelegateViewHolder> {
    data class Config(val layoutType: LayoutType = LayoutType.Normal)

    enum class LayoutType {
        Normal,
        Small
    }

    data class ButtonGroupModel(
            override val id: String,
            val buttonModel: ButtonModel,

            val alignment: ButtonModel.ButtonAlignment = ButtonModel.ButtonAlignment.FullWidth,
            val viewType: LayoutType = LayoutType.Normal
    ) : DelegateItem

    typealias Model = ButtonGroupModel
    typealias ViewType = LayoutType
    /**
     * ViewType and ButtonSize both alias LayoutType, so one Normal/Small enum serves as layout
     * variant and button size.
     */
    typealias ButtonSize = LayoutType

    val buttons:
        ActionStream<ButtonModel>
}

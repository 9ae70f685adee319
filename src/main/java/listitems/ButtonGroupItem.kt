package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import app.ui.button.ButtonModel
import stream.ActionStream

interface ButtonGroupItem :
    AdapterDelegate<ButtonGroupItem.Model, DelegateViewHolder> {
    /**
     * Config's layoutType is kept apart from Model.viewType.
     */
    data class Config(val layoutType: LayoutType = LayoutType.Normal)

    enum class LayoutType {
        Normal,
        Small
    }

    /**
     * position defaults to FullWidth and viewType to Normal, so callers need only listId and
     * buttonModel.
     */
    data class Model(
            override val listId: String,
            val buttonModel: ButtonModel,

            val position: ButtonModel.ButtonAlignment = ButtonModel.ButtonAlignment.FullWidth,
            val viewType: LayoutType = LayoutType.Normal
    ) : DelegateItem

    val buttons:
        ActionStream<ButtonModel>
}

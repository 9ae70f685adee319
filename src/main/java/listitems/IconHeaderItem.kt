/*
 * Declares a list-row delegate for a header, subheader and icon with an optional button; it
 * exposes bound models on one stream and ButtonModel values on another.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import app.ui.button.ButtonModel
import text.Bitmap2
import stream.ActionStream

interface IconHeaderItem :
        AdapterDelegate<IconHeaderItem.Model,
                DelegateViewHolder> {
    data class IconHeaderModel(
            override val id: String,
            val header: Bitmap2,
            val subheader: Bitmap2,
            val icon: Int,
            val button: ButtonModel?
    ) : DelegateItem

    typealias Model = IconHeaderModel

    val models: ActionStream<Model>

    val buttons: ActionStream<ButtonModel>
}

/*
 * Declares a list-row delegate for an icon model that emits ButtonModel values on its buttons
 * stream.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import app.ui.button.ButtonModel
import text.Bitmap2
import stream.ActionStream

interface IconItem :
        AdapterDelegate<IconItem.Model,
                DelegateViewHolder> {

    /**
     * All fields but id have defaults, so IconModel(id) carries no text, icon or button, size 48
     * and opacity 1.
     */
    data class IconModel(
            override val id: String,
            val text: Bitmap2? = null,
            val iconResId: Int? = null,
            val buttonModel: ButtonModel? = null,
            val iconSize: Int = 48,
            val opacity: Float = 1f,
            val tintColor: Int? = null
    ) : DelegateItem

    typealias Model = IconModel

    val buttons: ActionStream<ButtonModel>
}

/*
 * Declares a list-row delegate with optional title, subtitle, icon and icon tint; since all but id
 * default to null, a model built from an id alone carries none of these.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import text.Bitmap2

interface TitleSubtitleItem :
        AdapterDelegate<TitleSubtitleItem.Model,
                DelegateViewHolder> {

    data class TitleSubtitleModel(
            override val id: String,
            val title: Bitmap2? = null,
            val subtitle: Bitmap2? = null,
            val iconResId: Int? = null,
            val iconTintColorRes: Int? = null
    ) : DelegateItem

    typealias Model = TitleSubtitleModel
}

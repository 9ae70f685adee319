/*
 * Declares the simplest list-row delegate here, whose model holds only an id and a required title.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import text.Bitmap2

interface TextItem : AdapterDelegate<TextItem.Model, DelegateViewHolder> {
    data class TextModel(
        override val id: String,
        val title: Bitmap2
    ) : DelegateItem

    typealias Model = TextModel
}

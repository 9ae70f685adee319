/*
 * Declares a list-row delegate pairing key and value text, either of which may be null; unlike its
 * sibling models, id comes last in the constructor.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import text.Bitmap2

interface KeyValueItem :
    AdapterDelegate<KeyValueItem.Model,
                    DelegateViewHolder> {

    data class KeyValueModel(
        val valueText: Bitmap2?,
        val keyText: Bitmap2?,
        override val id: String
    ): DelegateItem

    typealias Model = KeyValueModel
}

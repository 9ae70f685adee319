/*
 * Declares a list-row delegate whose model holds a header, a value and an optional subheader,
 * keyed by id for the adapter.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import text.Bitmap2

interface HeaderValueItem : AdapterDelegate<HeaderValueItem.Model, DelegateViewHolder> {
    data class HeaderValueModel(override val id: String, val header: Bitmap2, val subheader: Bitmap2?, val value: Bitmap2) : DelegateItem

    typealias Model = HeaderValueModel
}

/*
 * Binds a key-value row: any item that is a KeyValueModel gets a layout whose two text views show
 * the model's key and value text.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.R
import app.ui.bindText
import app.ui.inflate
import formatting.MessageFormatter
import listitems.KeyValueItem

class KeyValueAdapter(
    override val printer: MessageFormatter
) : AbstractAdapterDelegate<KeyValueItem.KeyValueModel, DelegateViewHolder>(
    R.layout.item_key_value,
    matcher = { _, data ->
        data is KeyValueItem.KeyValueModel
    }
), PrinterProvider, KeyValueItem {

    override fun bindViewHolder(
        holder: DelegateViewHolder,
        model: KeyValueItem.KeyValueModel,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(holder, model, position, payloads)

        // Throws if the holder is not a KeyValueViewHolder; createViewHolder declares the wider
        // DelegateViewHolder type but always returns one of these.
        require(holder is KeyValueViewHolder)
        bindText(model.valueText, holder.value)
        bindText(model.keyText, holder.key)

    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder {
        return KeyValueViewHolder(parent inflate R.layout.item_key_value)
    }

    // Finds the key and value text views once, when the row is inflated.
    class KeyValueViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val key: TextView = itemView.findViewById(R.id.textViewKey)
        val value: TextView = itemView.findViewById(R.id.textViewValue)
    }
}

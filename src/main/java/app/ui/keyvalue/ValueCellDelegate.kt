/*
 * Renders a key-value row with a header, an optional subheader and a value, each formatted with
 * the injected printer. Every bind rewrites all three views, so nothing from a recycled row's
 * previous model is left behind.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.ui.inflate2
import formatting.MessageFormatter
import listitems.HeaderValueItem
import listitems.HeaderValueItem.HeaderValueModel

class ValueCellDelegate(
    private val printer: MessageFormatter
) : AbstractAdapterDelegate<HeaderValueModel, DelegateViewHolder>(
    R.layout.cell_value,
    { _, data -> data is HeaderValueModel }
),
    HeaderValueItem {

    override fun bindViewHolder(
        holder: DelegateViewHolder,
        data: HeaderValueModel,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(holder, data, position, payloads)
        // Throws for other holder types, and smart-casts holder to reach its views.
        require(holder is ValueViewHolder)

        holder.header.text = data.header.format(printer)
        // A null subheader sets null text, which a TextView shows as empty, clearing any earlier
        // row's subheader. Visibility is left as it is.
        holder.subheader.text = data.subheader?.format(printer)
        holder.value.text = data.value.format(printer)
    }

    override fun createViewHolder(parent: ViewGroup): ValueViewHolder {
        return ValueViewHolder(parent.inflate2(R.layout.cell_value))
    }

    class ValueViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val header: AppCompatTextView = itemView.findViewById(R.id.txtHeader)
        val subheader: AppCompatTextView = itemView.findViewById(R.id.txtSubheader)
        val value: AppCompatTextView = itemView.findViewById(R.id.txtValue)
    }
}

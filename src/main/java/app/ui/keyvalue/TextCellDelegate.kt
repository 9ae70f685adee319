/*
 * Renders a row holding only a formatted title. The base class and createViewHolder use the same
 * cell_text layout, and each bind writes the model's title into the single text view.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.ui.bindText
import app.ui.inflate2
import formatting.MessageFormatter
import listitems.TextItem
import listitems.TextItem.TextModel

class TextCellDelegate(
    override val printer: MessageFormatter
) : AbstractAdapterDelegate<TextModel, DelegateViewHolder>(
    R.layout.cell_text,
    { _, data -> data is TextModel }
),
    PrinterProvider,
    TextItem {

    override fun bindViewHolder(holder: DelegateViewHolder, data: TextModel, position: Int, payloads: List<Any>) {
        super.bind(holder, data, position, payloads)
        // Throws if the adapter passes another holder type. The smart cast makes holder.text
        // reachable for the bindText call.
        require(holder is TextViewHolder)
        bindText(data.title, holder.text)
    }

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(parent.inflate2(R.layout.cell_text))
    }

    class TextViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.textView)
    }
}

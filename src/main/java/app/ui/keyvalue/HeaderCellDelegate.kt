/*
 * Renders a header row with an icon, a formatted title and subtitle, and an optional trailing
 * button. Taps on the row and taps on the button feed two separate subjects, exposed as models and
 * buttons, so callers can tell them apart. The button's colours, text and click forwarding come
 * from ButtonCellDelegate.bindButton.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.stream.ActionStream
import app.stream.ActionSubject
import app.ui.button.ButtonModel
import formatting.MessageFormatter
import listitems.IconHeaderItem
import listitems.IconHeaderItem.IconHeaderModel

class HeaderCellDelegate(
    private val printer: MessageFormatter
) : AbstractAdapterDelegate<IconHeaderModel, DelegateViewHolder>(
    R.layout.cell_header,
    { _, data -> data is IconHeaderModel }
),
    IconHeaderItem {

    // Row taps emit the whole header model, while button taps emit only its ButtonModel.
    private val clicks = ActionSubject.create<IconHeaderModel>()
    private val buttonClicks = ActionSubject.create<ButtonModel>()

    override val models: ActionStream<IconHeaderModel>
        get() = clicks
    override val buttons: ActionStream<ButtonModel>
        get() = buttonClicks

    override fun bindViewHolder(
        holder: DelegateViewHolder,
        data: IconHeaderModel,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(holder, data, position, payloads)
        require(holder is HeaderViewHolder)

        holder.icon.setImageResource(data.icon)
        holder.header.text = data.header.format(printer)
        holder.subheader.text = data.subheader.format(printer)
        // The listener captures this bind's data, so after recycling the row reports the model it
        // currently shows.
        holder.itemView.setOnClickListener { clicks.onNext(data) }

        val buttonModel = data.button
        // Visibility is set in both branches because a recycled holder may still show the button
        // from a row that had one.
        if (buttonModel == null) {
            holder.button.visibility = View.GONE
        } else {
            holder.button.visibility = View.VISIBLE
            ButtonCellDelegate.bindButton(holder.button, buttonModel, printer, buttonClicks)
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Inflating against parent without attaching gives the view the parent's layout params and
        // leaves insertion to the list.
        val view = layoutInflater.inflate(R.layout.cell_header, parent, false)
        return HeaderViewHolder(view)
    }

    class HeaderViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.imgCellIcon)
        val header: AppCompatTextView = itemView.findViewById(R.id.txtCellHeader)
        val subheader: AppCompatTextView = itemView.findViewById(R.id.txtCellSubheader)
        val button: AppCompatButton = itemView.findViewById(R.id.endButton)
    }
}

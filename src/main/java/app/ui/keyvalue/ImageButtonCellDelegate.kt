/*
 * Renders a row with an icon, a text and a button, styled per item from the icon model, and
 * publishes button taps on one shared stream. Binding goes through the bindText, bindImageResource
 * and bindCellButton helpers, then applies the icon's size, tint and opacity.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.stream.ActionStream
import app.stream.ActionSubject
import app.ui.bindCellButton
import app.ui.bindImageResource
import app.ui.bindText
import app.ui.inflate2
import app.ui.setImageSizeDp
import app.ui.setImageTint
import app.ui.button.ButtonModel
import formatting.MessageFormatter
import listitems.IconItem
import listitems.IconItem.IconModel

class ImageButtonCellDelegate(
    override val printer: MessageFormatter
) : AbstractAdapterDelegate<IconModel, DelegateViewHolder>(
    R.layout.cell_image_button,
    { _, data -> data is IconModel }
),
    IconItem,
    PrinterProvider {

    private val clicks = ActionSubject.create<ButtonModel>()

    override val buttons: ActionStream<ButtonModel>
        get() = clicks

    override fun bindViewHolder(holder: DelegateViewHolder, data: IconModel, position: Int, payloads: List<Any>) {
        super.bind(holder, data, position, payloads)
        // Throws for any other holder type, and smart-casts holder for the field access below.
        require(holder is ImageButtonViewHolder)

        bindText(data.text, holder.text)
        bindImageResource(data.iconResId, holder.image)
        // Button taps from every row are forwarded to the same subject that is exposed as buttons.
        bindCellButton(data.buttonModel, holder.button, clicks)

        setImageSizeDp(data.iconSize, holder.image)
        setImageTint(data.tintColor, holder.image)
        // Alpha is written on every bind, so a recycled image never keeps the opacity of the row
        // it showed before.
        holder.image.alpha = data.opacity
    }

    override fun createViewHolder(parent: ViewGroup): ImageButtonViewHolder {
        return ImageButtonViewHolder(parent.inflate2(R.layout.cell_image_button))
    }

    class ImageButtonViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.imageView)
        val text: AppCompatTextView = itemView.findViewById(R.id.textView)
        val button: AppCompatButton = itemView.findViewById(R.id.buttonView)
    }
}

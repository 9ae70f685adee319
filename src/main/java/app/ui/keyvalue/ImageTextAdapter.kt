/*
 * Binds a list item that shows an icon, a title and a subtitle, and claims any item that is a
 * TitleSubtitleModel. createViewHolder inflates the row and stores its three views. bindViewHolder
 * copies the model's text, icon resource and icon tint onto them.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.ui.bindImageResource
import app.ui.bindText
import app.ui.inflate
import app.ui.setImageTint
import formatting.MessageFormatter
import listitems.TitleSubtitleItem

class ImageTextAdapter(
    override val printer: MessageFormatter
) : AbstractAdapterDelegate<TitleSubtitleItem.TitleSubtitleModel, DelegateViewHolder>(
    R.layout.item_image_text,
    matcher = { _, data ->
        data is TitleSubtitleItem.TitleSubtitleModel
    }
), PrinterProvider, TitleSubtitleItem {


    override fun bindViewHolder(
        holder: DelegateViewHolder,
        model: TitleSubtitleItem.TitleSubtitleModel,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(holder, model, position, payloads)

        // Throws IllegalArgumentException unless createViewHolder built the holder; after this
        // check, holder is smart-cast to ImageTextViewHolder.
        require(holder is ImageTextViewHolder)
        bindText(model.title, holder.titleView)
        bindImageResource(model.iconResId, holder.imageView)
        setImageTint(model.iconTintColorRes, holder.imageView)
        bindText(model.subtitle, holder.subtitleView)
    }

    override fun createViewHolder(parent: ViewGroup): ImageTextViewHolder {
        return ImageTextViewHolder(parent inflate R.layout.item_image_text)
    }

    // Finds the icon and both text views once, when the row is inflated.
    class ImageTextViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)
        val titleView: AppCompatTextView = itemView.findViewById(R.id.titleTextView)
        val subtitleView: AppCompatTextView = itemView.findViewById(R.id.subtitleTextView)

    }
}

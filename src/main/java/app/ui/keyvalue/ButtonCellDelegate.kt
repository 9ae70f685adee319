/*
 * Renders one button row per list item in a normal or small layout fixed by the config, and
 * publishes taps as button models. The base class and createViewHolder get the same layout from
 * layoutFor. Each bind formats the text and applies the style through bindButton, which
 * HeaderCellDelegate also uses, then resets width and constraints for the alignment.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import app.res.R
import app.stream.ActionStream
import app.stream.ActionSubject
import app.ui.button.ButtonModel
import app.ui.inflate2
import app.ui.setBackgroundAttr
import app.ui.setTextColorFromAttr
import app.ui.updateLayoutParams
import formatting.MessageFormatter
import io.reactivex.Observer
import listitems.ButtonGroupItem
import listitems.ButtonGroupItem.ButtonGroupModel

/**
 * The item filter also compares viewType with config.layoutType. A Normal and a Small instance can
 * therefore share one adapter without claiming each other's rows.
 */
class ButtonCellDelegate(
    override val printer: MessageFormatter,
    private val config: ButtonGroupItem.Config
) : AbstractAdapterDelegate<ButtonGroupModel, DelegateViewHolder>(
    layoutFor(config.layoutType),
    { _, data -> data is ButtonGroupModel && data.viewType == config.layoutType }
),
    ButtonGroupItem,
    PrinterProvider {

    companion object {
        /**
         * Filled gives an accent background with on-accent text, and OnlyText gives a plain
         * background with accent text. The listener is replaced on every bind, so a recycled
         * button emits the model of its current row.
         */
        fun bindButton(
            button: AppCompatButton,
            model: ButtonModel,
            printer: MessageFormatter,
            clicksObserver: Observer<ButtonModel>
        ) {
            button.text = model.text.format(printer)
            button.isClickable = model.isClickable
            button.setOnClickListener { clicksObserver.onNext(model) }

            when (model.style) {
                ButtonModel.Style.Filled -> {
                    button.setBackgroundAttr(R.attr.colorButtonAccent)
                    button.setTextColorFromAttr(R.attr.colorButtonOnAccent)
                }
                ButtonModel.Style.OnlyText -> {
                    button.setBackgroundAttr(R.attr.colorButtonPlain)
                    button.setTextColorFromAttr(R.attr.colorButtonAccent)
                }
            }
        }

        fun layoutFor(layoutType: ButtonGroupItem.LayoutType): Int {
            return when (layoutType) {
                ButtonGroupItem.LayoutType.Normal -> R.layout.cell_button
                ButtonGroupItem.LayoutType.Small -> R.layout.cell_button_small
            }
        }
    }

    // There is one subject per delegate, so taps from every row it binds arrive on the same
    // buttons stream.
    private val clicks = ActionSubject.create<ButtonModel>()

    override val buttons: ActionStream<ButtonModel>
        get() = clicks

    override fun bindViewHolder(holder: DelegateViewHolder, data: ButtonGroupModel, position: Int, payloads: List<Any>) {
        super.bind(holder, data, position, payloads)
        // Throws on any other holder type, and smart-casts holder so its button is reachable.
        require(holder is ButtonViewHolder)

        val button = holder.button

        bindButton(button, data.buttonModel, printer, clicks)

        // Each branch sets width, startToStart and endToEnd, so no recycled button keeps values from
        // its previous row.
        when (data.alignment) {
            // In ConstraintLayout, 0 is the parent id and -1 is the unset value. FullWidth
            // therefore stretches between both parent edges, while End keeps only the end link.
            ButtonModel.Position.FullWidth -> button.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                startToStart = 0
                endToEnd = 0
            }
            ButtonModel.Position.End -> button.updateLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                startToStart = -1
                endToEnd = 0
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder {
        return ButtonViewHolder(parent.inflate2(layoutFor(config.layoutType)))
    }

    class ButtonViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val button: AppCompatButton = itemView.findViewById(R.id.buttonView)
    }
}

/*
 * Renders a list row with two buttons and sends clicks from both into one stream. Binding passes
 * each button and its model to ButtonCellDelegate along with the shared subject. It then changes
 * the buttons' constraint layout params to match the model's alignment. Subscribers read the
 * stream through buttons.
 */
package app.ui.keyvalue

import adapter.delegates.AbstractAdapterDelegate
import adapter.delegates.DelegateViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.R
import app.ui.applyToLayoutParams
import app.ui.button.ButtonModel
import app.ui.inflate
import formatting.MessageFormatter
import j8.k_2
import io.reactivex.subjects.PublishSubject
import listitems.TwoButtonItem

class ButtonAdapter(
    override val printer: MessageFormatter
) : AbstractAdapterDelegate<TwoButtonItem.TwoButtonModel, DelegateViewHolder>(
    R.layout.item_two_button,
    matcher = { _, data ->
        data is TwoButtonItem.TwoButtonModel
    }
), PrinterProvider, TwoButtonItem {

    // One subject serves every row this delegate binds, so a single subscription gets clicks from
    // all rows; a PublishSubject only delivers events emitted after the subscription starts.
    private val actionSubject = PublishSubject.create<ButtonModel>()

    // Returns the same subject instance on every read.
    override val buttons: k_2<ButtonModel> get() = actionSubject

    override fun bindViewHolder(
        holder: DelegateViewHolder,
        model: TwoButtonItem.TwoButtonModel,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(holder, model, position, payloads)
        // Throws IllegalArgumentException unless createViewHolder built the holder; once it
        // passes, holder is smart-cast to ButtonViewHolder.
        require(holder is ButtonViewHolder)
        val firstButton = holder.firstButton
        val secondButton = holder.secondButton
        ButtonCellDelegate.bindButton(firstButton, model.firstButton, printer, actionSubject)
        ButtonCellDelegate.bindButton(secondButton, model.secondButton, printer, actionSubject)
        when (model.position) {
            ButtonModel.ButtonAlignment.FullWidth -> {
                // Both buttons stretch and share the row
                firstButton.applyToLayoutParams<ConstraintLayout.LayoutParams> {
                    // A width of 0 is MATCH_CONSTRAINT, so the button's width comes from its
                    // constraints, not from its text.
                    width = 0
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                secondButton.applyToLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 0
                    // startToEnd is the first button's id, so the two buttons are chained and share
                    // the row.
                    startToEnd = firstButton.id
                }

            }
            ButtonModel.ButtonAlignment.End -> {
                // Both buttons keep their own width
                firstButton.applyToLayoutParams<ConstraintLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // UNSET clears the startToStart that the FullWidth branch sets on a reused
                    // holder.
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                }
                secondButton.applyToLayoutParams<ConstraintLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Removes the chain link that FullWidth puts on the second button of a reused
                    // holder.
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                }

            }
            else -> {
            }
        }

    }

    // Inflates the layout also given to the superclass; the bind step's require checks for the
    // holder type returned here.
    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder {
        return ButtonViewHolder(parent inflate R.layout.item_two_button)
    }

    // Finds both buttons once, when the row is inflated.
    class ButtonViewHolder(itemView: View) : DelegateViewHolder(itemView) {
        val firstButton: AppCompatButton = itemView.findViewById(R.id.buttonView)
        val secondButton: AppCompatButton = itemView.findViewById(R.id.secondButtonView)
    }
}

/*
 * Declares a list-row delegate for two required buttons placed by one shared alignment, emitting
 * ButtonModel values on its buttons stream.
 */
package listitems

import adapter.delegates.AdapterDelegate
import adapter.delegates.DelegateItem
import adapter.delegates.DelegateViewHolder
import app.ui.button.ButtonModel
import stream.ActionStream

interface TwoButtonItem :
        AdapterDelegate<TwoButtonItem.Model,
                DelegateViewHolder> {

    data class TwoButtonModel(
            override val id: String,
            val firstButton: ButtonModel,
            val secondButton: ButtonModel,

            val position: ButtonModel.ButtonAlignment
    ) : DelegateItem

    typealias Model = TwoButtonModel
    val buttons: ActionStream<ButtonModel>
}

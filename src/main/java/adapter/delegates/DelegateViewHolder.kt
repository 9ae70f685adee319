/*
 * ViewHolder base that keeps the item last passed to setItem, as AbstractAdapterDelegate.bind
 * does.
 */
package adapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DelegateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var item: DelegateItem? = null
    fun setItem(item: DelegateItem?) {
        this.item = item
    }
}

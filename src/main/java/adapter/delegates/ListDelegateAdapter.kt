/*
 * Adapter whose items live in an AsyncListDiffer. setItems submits a new list, the differ computes
 * the diff in the background, and it applies the changes to this adapter through
 * AdapterListUpdateCallback. Item count and lookup read the differ's current list.
 */
package adapter.delegates

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

class ListDelegateAdapter(
    delegatesManager: DelegatesManager
) : DelegateAdapter(delegatesManager) {

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(
            ItemDiffCallback<DelegateItem>()
        ).build()
    )

    fun setItems(items: List<DelegateItem>) {
        // currentList changes only after the diff is applied, so getItemCount can still report the
        // old list right after this call.
        differ.submitList(items)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItem(position: Int): DelegateItem {
        return differ.currentList[position]
    }

    private class ItemDiffCallback<T> : DiffUtil.ItemCallback<DelegateItem>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: DelegateItem,
            newItem: DelegateItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: DelegateItem,
            newItem: DelegateItem
        ): Boolean {
            // Rows with equal ids count as the same item and then get a contents check.
            return oldItem.getItemId() == newItem.getItemId()
        }

        override fun getChangePayload(
            oldItem: DelegateItem,
            newItem: DelegateItem
        ): Any? {
            // DiffUtil calls this only for items with the same id whose contents differ; the new
            // item builds the payload from the old one.
            return newItem.getChangePayload(oldItem)
        }
    }

}

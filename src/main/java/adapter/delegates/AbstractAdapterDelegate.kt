/*
 * Base delegate holding a fixed view type and a position/item predicate. isForViewType only runs
 * that predicate, the attach, detach and recycle hooks do nothing, and bind only stores the item
 * on the holder, so subclasses extend it.
 */
package adapter.delegates

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapterDelegate<T : DelegateItem, VH : DelegateViewHolder>(
    private val viewType: Int,
    private val matcher: (Int, Any) -> Boolean
) : AdapterDelegate<T, VH> {

    /**
     * Returns the viewType for this adapter.
     */
    override fun getViewType(): Int {
        return viewType
    }

    override fun onRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onAttached(holder: VH) {
    }


    override fun isForViewType(position: Int, data: Any): Boolean {
        return matcher(position, data)
    }

    open fun bind(holder: VH, data: T, position: Int, payloads: List<Any>) {
        holder.setItem(data)
    }

    override fun onDetached(holder: VH) {

    }

}

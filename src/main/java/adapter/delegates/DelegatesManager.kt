/*
 * Registry mapping view types to delegates, filled from the constructor list and from later
 * addDelegate calls. getDelegate looks a delegate up by type and throws if none is registered.
 * findViewType scans the delegates for the first whose predicate accepts a position and item.
 */
package adapter.delegates

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class DelegatesManager(
    delegates: List<AdapterDelegate<out DelegateItem, out RecyclerView.ViewHolder>>,
) {

    private val delegates =
        SparseArrayCompat<AdapterDelegate<out DelegateItem, out RecyclerView.ViewHolder>>(delegates.size)

    init {
        // Here delegates is the constructor list, which shadows the property; the property
        // initializer above runs first, so the array already exists.
        addDelegates(delegates)
    }

    fun addDelegate(delegate: AdapterDelegate<out DelegateItem, out RecyclerView.ViewHolder>): DelegatesManager {
        // A delegate whose view type is already registered replaces the earlier one.
        delegates.put(delegate.getViewType(), delegate)
        return this
    }

    fun addDelegates(delegates: List<AdapterDelegate<out DelegateItem, out RecyclerView.ViewHolder>>): DelegatesManager {
        delegates.forEach { addDelegate(it) }
        return this
    }

    fun getDelegate(viewType: Int): AdapterDelegate<out DelegateItem, out RecyclerView.ViewHolder> {
        return delegates[viewType] ?: throw IllegalStateException(
            "No delegate found for viewType $viewType"
        )
    }

    fun findViewType(position: Int, data: Any): Int {
        // SparseArrayCompat keeps keys sorted, so delegates are tried in ascending view-type
        // order; if types 2 and 1 both match, 1 wins.
        for (index in 0 until delegates.size()) {
            val delegate = delegates.valueAt(index)
            if (delegate.isForViewType(position, data)) return delegate.getViewType()
        }
        throw IllegalStateException("No delegate found for position $position and object $data ")
    }

}

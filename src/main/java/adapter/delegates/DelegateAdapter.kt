/*
 * Base RecyclerView adapter that hands each callback to a delegate from a DelegatesManager.
 * getItemViewType asks the manager which delegate accepts the item at a position. RecyclerView
 * passes that type to onCreateViewHolder, and later callbacks find the delegate again through
 * holder.itemViewType. Subclasses supply getItem and the item count.
 */
package adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class DelegateAdapter(
    private val delegatesManager: DelegatesManager,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getItem(position: Int): DelegateItem
    override fun getItemViewType(position: Int): Int {
        return delegatesManager.findViewType(position, getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list means a full rebind of the holder.
        onBindViewHolder(holder, position, ArrayList())
    }

    /**
     * The unchecked cast lets the holder and item reach a delegate whose generic types are
     * out-projected in the manager.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        (delegatesManager
            .getDelegate(holder.itemViewType) as AdapterDelegate<DelegateItem, RecyclerView.ViewHolder>)
            .bindViewHolder(holder, getItem(position), position, payloads)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.getDelegate(viewType).createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (delegatesManager.getDelegate(holder.itemViewType) as AdapterDelegate<DelegateItem, RecyclerView.ViewHolder>)
            .onAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (delegatesManager.getDelegate(holder.itemViewType) as AdapterDelegate<DelegateItem, RecyclerView.ViewHolder>)
            .onDetached(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // No cast is needed, since onRecycled accepts any ViewHolder.
        delegatesManager.getDelegate(holder.itemViewType).onRecycled(holder)
    }

}

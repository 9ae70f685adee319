package adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Each delegate owns one view type. The type must be unique within a DelegatesManager, because
 * registering a second delegate with the same type replaces the first. When several delegates
 * could match an item, isForViewType is checked in ascending view-type order and the first match
 * wins, so rules should not overlap. Payload handling is left to bindViewHolder.
 */
interface AdapterDelegate<T : DelegateItem, VH : RecyclerView.ViewHolder> {
    /**
     * Returns the view type of this adapter.
     */
    fun getViewType(): Int

    /**
     * Called when [RecyclerView.Adapter.onViewRecycled]
     * is called.
     *
     * @param holder The ViewHolder for the view being recycled
     */
    fun onRecycled(holder: RecyclerView.ViewHolder)

    /**
     * Creates a new ViewHolder for the `items`.
     *
     * @param parent The ViewGroup into which the new View will be added
     * after it is bound to an adapter position.
     * @return The newly created ViewHolder for the items.
     */
    fun createViewHolder(parent: ViewGroup): VH

    /**
     * Called when [RecyclerView.Adapter.onViewAttachedToWindow]
     * is called.
     *
     * @param holder The ViewHolder whose view was attached to the window.
     */
    fun onAttached(holder: VH)

    /**
     * Called by RecyclerView to display the items at the specified position. This new
     * ViewHolder should be updated to represent the items of the specified position.
     *
     * @param holder    The ViewHolder for which the items should be set
     * @param item      The items for the specified position
     * @param position  The position of the items in the data set of the adapter
     * @param payloads  A non-null list of merged `payload` bundles. Can be empty to indicate
     * a full update or have `N` elements to indicate a set of `N` partial update operations.
     */
    fun bindViewHolder(
        holder: VH,
        item: T,
        position: Int,
        payloads: List<Any>,
    )

    /**
     * Called when [RecyclerView.Adapter.onViewDetachedFromWindow]
     * is called.
     *
     * @param holder The ViewHolder whose view was detached from the window.
     */
    fun onDetached(holder: VH)

    /**
     * Returns true if this delegate adapter needs to show the items for the specified position.
     */
    fun isForViewType(position: Int, data: Any): Boolean
}

/*
 * Configures a RecyclerView in one call by assigning the given layout manager first and then the
 * delegate adapter.
 */
package app.analytics

import adapter.delegates.ListDelegateAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setUpList(adapter: ListDelegateAdapter, layoutManager: LinearLayoutManager) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

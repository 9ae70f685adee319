/*
 * Extends LinearLayoutManager so that an index mismatch during layout is reported instead of
 * thrown.
 */
package ru.zenlafen.ui_components.api.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that survives RecyclerView's "inconsistency detected" layout
 * error (an IndexOutOfBoundsException when the items change under a running layout, as a
 * wrap-content list in a bottom sheet can): the error goes to [onException] instead of ending
 * the app, and the next layout pass lays the list out again.
 */
class WrapContentLinearLayoutManager(
    context: Context,
    private val onException: (Throwable) -> Unit,
) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Only IndexOutOfBoundsException is caught; any other error still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The exception is handed on and not rethrown, so this layout pass simply ends.
            onException(e)
        }
    }
}

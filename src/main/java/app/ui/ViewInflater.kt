/*
 * Inflates a layout with the parent's context and params, without attaching it to the parent.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View {
    return LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

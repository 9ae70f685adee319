/*
 * Switches between VISIBLE and GONE and returns the same view so calls can chain.
 */
package view

import android.view.View

fun <T : View> T.setVisible(visible: Boolean) : T {
    visibility = if (visible) View.VISIBLE else View.GONE
    return this
}

/*
 * Other names for inflating and for editing layout params. inflate and inflate2 both call the
 * two-argument inflate(parent, layout). updateLayoutParams forwards to the ConstraintLayout form
 * of applyToLayoutParams. The reified form works for any params type named by T.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The forms the delegates call inflate(parent, layout) and applyToLayoutParams in.
 */
infix fun ViewGroup.inflate(@LayoutRes layout: Int): View = inflate(this, layout)

fun ViewGroup.inflate2(@LayoutRes layout: Int): View = inflate(this, layout)

/**
 * Accepts only a ConstraintLayout.LayoutParams block, matching the function it forwards to.
 */
fun View.updateLayoutParams(block: ConstraintLayout.LayoutParams.() -> Unit) = applyToLayoutParams(block)

@JvmName("applyToTypedLayoutParams")
inline fun <reified T : ViewGroup.LayoutParams> View.applyToLayoutParams(block: T.() -> Unit) {
    // Like the ConstraintLayout form, this does nothing when the params are of another type.
    val params = layoutParams as? T ?: return
    params.block()
    layoutParams = params
    requestLayout()
}

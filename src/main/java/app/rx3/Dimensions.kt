package app.rx3

import android.content.Context
import android.util.TypedValue

/**
 * Density-independent pixels in the context's display pixels, rounded.
 */
fun dpToPx(context: Context, dp: Int): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))

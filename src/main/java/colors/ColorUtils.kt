/*
 * Colour helper that replaces the alpha byte of a packed ARGB colour.
 */
package colors

import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Alpha outside 0..1 is clamped, so 1.5 gives 0xFF.
 */
object ColorUtils {
    /**
     * The colour with its alpha replaced by [alpha] (0..1); for example 0.5 makes 0xFF43A047
     * 0x8043A047.
     */
    @ColorInt
    fun applyAlpha(@ColorInt color: Int, alpha: Float): Int =
        ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24) or (color and 0x00FFFFFF)
}

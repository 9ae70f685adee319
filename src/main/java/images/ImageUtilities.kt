/*
 * Turns any drawable into a bitmap, reusing a bitmap drawable's own.
 */
package images

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object ImageUtilities {
    /** The drawable's own bitmap, or the drawable drawn at its size (1 px for a shape without one). */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Returns the drawable's own bitmap, so changes to the result show in the drawable too.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Colour and shape drawables report -1 here; createBitmap rejects sizes below 1, so -1
        // becomes 1.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}

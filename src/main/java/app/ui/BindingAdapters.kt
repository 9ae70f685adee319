/*
 * Helpers that fill views from models and resolve theme attributes and colors. The PrinterProvider
 * bind functions share one pattern: a null model sets GONE, and a present one sets VISIBLE and
 * fills the view, with text going through the provider's printer. Setters that take an attribute
 * go through resolveThemeAttr, which throws when the attribute yields no resource id. Size changes
 * go through applyToLayoutParams, which only acts on ConstraintLayout params.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.Observer
import app.rx3.dpToPx
import app.text.TextModel
import app.ui.button.ButtonModel
import app.ui.keyvalue.ButtonCellDelegate
import app.ui.keyvalue.PrinterProvider

fun Button.setBackgroundAttr(@AttrRes attr: Int) {
    resolveThemeAttr(attr) { setBackgroundResource(it) }
}

fun PrinterProvider.bindCellButton(button: ButtonModel?, buttonView: AppCompatButton, clicksObserver: Observer<ButtonModel>) {
    // Null hides the view with GONE so it takes no space.
    if (button == null) {
        buttonView.visibility = View.GONE
    } else {
        // Set VISIBLE explicitly because an earlier bind of the same view may have left it GONE.
        buttonView.visibility = View.VISIBLE
        ButtonCellDelegate.bindButton(buttonView, button, printer, clicksObserver)
    }
}

/**
 * Width and height both get the same size. For example, 24 dp on a density of 3.0 becomes 72 px.
 * Nothing changes unless the view has ConstraintLayout params.
 */
fun setImageSizeDp(sizeDp: Int, imageView: ImageView) {
    imageView.applyToLayoutParams {
        width = dpToPx(imageView.context, sizeDp)
        height = dpToPx(imageView.context, sizeDp)
    }
}

/**
 * Same GONE/VISIBLE handling as bindCellButton, but the receiver's printer is not used.
 */
fun PrinterProvider.bindImageResource(resource: Int?, imageView: ImageView) {
    if (resource == null) {
        imageView.visibility = View.GONE
    } else {
        imageView.visibility = View.VISIBLE
        // resource is used as a drawable resource id.
        imageView.setImageResource(resource)
    }
}

fun setImageTint(colorAttr: Int?, imageView: ImageView) {
    if (colorAttr != null) {
        // colorAttr is used as a color resource id, resolved against the view's theme; null clears
        // any tint.
        imageView.imageTintList = imageView.resources.getColorStateList(colorAttr, imageView.context.theme)
    } else {
        imageView.imageTintList = null
    }
}

/**
 * printer.print turns the TextModel into the text the view shows.
 */
fun PrinterProvider.bindText(text: TextModel?, textView: TextView) {
    if (text == null) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = printer.print(text)
    }
}

/**
 * Shared by setBackgroundAttr and setTextColorFromAttr. block runs only with a non-zero resource
 * id.
 */
private fun View.resolveThemeAttr(@AttrRes attr: Int, block: (resourceId: Int) -> Unit) {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed to a final resource id.
    context.theme.resolveAttribute(attr, typedValue, true)
    // A resourceId of 0 means the attribute gave no resource, for example a raw value, so this
    // throws IllegalStateException.
    if (typedValue.resourceId != 0) {
        block(typedValue.resourceId)
    } else {
        error("resource for attr not resolved")
    }
}

/**
 * The resolved id goes to context.getColor, so attr must point at a color resource.
 */
fun TextView.setTextColorFromAttr(@AttrRes attr: Int) {
    resolveThemeAttr(attr) { resourceId ->
        setTextColor(context.getColor(resourceId))
    }
}

/**
 * No theme attribute is resolved here. colorRes is a color resource id read through resolveColor.
 */
fun TextView.setTextColorFromTheme(@ColorRes colorRes: Int) {
    val color = resolveColor(colorRes)
    setTextColor(color)
}

/**
 * setImageSizeDp uses this, and so does updateLayoutParams in ViewExtensions. The params object is
 * edited in place before being assigned back.
 */
fun View.applyToLayoutParams(block: ConstraintLayout.LayoutParams.() -> Unit) {
    // Does nothing when the params are null or not ConstraintLayout params.
    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams ?: return
    layoutParams.block()
    // Reassigning makes the view take the changed params before the layout pass.
    this.layoutParams = layoutParams
    requestLayout()
}

/**
 * Reads the color with ContextCompat.getColor and does no attribute lookup; only
 * setTextColorFromTheme calls it.
 */
@ColorInt
private fun View.resolveColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

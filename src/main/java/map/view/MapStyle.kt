/*
 * Maps each drawing role of the cell map to a colour resource, so drawing code picks a role and
 * reads its colorResId instead of naming colours directly.
 */
package map.view

import androidx.annotation.ColorRes
import com.lorletia.eaglesecurity_unlim.R

/**
 * The colours the cell map draws with: A and B outline a cell's circle (B the selected cell's),
 * C and D fill it, E marks the selected cell's detection points and their lines, F fills the area
 * they span.
 */
enum class MapStyle(@ColorRes val colorResId: Int) {
    A(R.color.map_circle_stroke),
    B(R.color.map_circle_stroke_selected),
    C(R.color.map_circle_fill),
    D(R.color.map_circle_fill_selected),
    E(R.color.map_detection),
    F(R.color.map_detection_area),
}

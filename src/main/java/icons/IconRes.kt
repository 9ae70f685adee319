package icons

import com.lorletia.eaglesecurity_unlim.R

/**
 * Texts of the cell list's icon buttons.
 */
object IconRes {
    /** The button that moves the map to the cell. */
    val locateIcon = R.string.button_locate_cell
}

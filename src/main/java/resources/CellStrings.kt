/*
 * Holds the cell sheet's string resource ids, read by role rather than by R name.
 */
package resources

import com.lorletia.eaglesecurity_unlim.R

/**
 * Texts of the cell details sheet.
 */
object CellStrings {
    val close = R.string.cell_list_close
    val showAll = R.string.cell_list_show_all
    val address = R.string.cell_list_address
}

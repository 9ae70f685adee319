/*
 * Holds resource ids from the generated R class as Int values for the SIM row.
 */
package cellmap

import com.lorletia.eaglesecurity_unlim.R

/** The SIM row's texts: its title (slot and name) and its button. */
object CellMapIcons {
    val simCardTitle = R.string.sim_card_title
    val simCardAction = R.string.sim_card_action
}

/** The SIM row's icon. */
object CellMapDefaults {
    val simCardIcon = R.drawable.ic_sim_card
}

/*
 * Contract for turning a SimCard that may be null into an icon model that may be null.
 */
package app.tracking

import app.telephony.sim.SimCard
import listitems.IconItem

interface SimCardConverter {
    
    fun convert(simCard: SimCard?): IconItem.IconModel?
}

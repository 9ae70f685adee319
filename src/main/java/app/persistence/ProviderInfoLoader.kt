/*
 * Declares loading a CellNetworkResult as a k_2 for a SimCard that may be null.
 */
package app.persistence

import app.telephony.sim.SimCard
import cellnetwork.CellNetworkResult
import j8.k_2

interface ProviderInfoLoader {

    fun loadProviderInfo(simCard: SimCard?): k_2<CellNetworkResult>
}

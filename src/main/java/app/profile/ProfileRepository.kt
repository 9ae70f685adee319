/*
 * Contract for SIM card streams: the current optional card as state, the list of cards, and the
 * details for each card.
 */
package app.profile

import app.optional.Optional
import app.telephony.sim.SimCard
import reactive.ActionStream
import reactive.DetailsStream
import reactive.StateStream

interface ProfileRepository {
    fun getStates(): StateStream<Optional<SimCard>>
    fun getItems(): ActionStream<List<SimCard>>
    fun getItemDetails(card: SimCard): DetailsStream
}

/*
 * Turns each SIM selection action into a k_2 of effects for the reducer, using CellDataInteractor
 * for storage and for SIM observation. Init merges two sources: the SIM card lists from
 * observeSimCards and the saved selection from getSelectedSimCard. The saved-selection source adds
 * nothing when no card is stored. Selecting a SIM stores it before the selection effect is
 * emitted. Every result is observed on the main thread and logged under this class's simple name.
 */
package galsavio

import app.rx3.toObservableJust
import app.optional.Optional
import app.rx3.logWith
import app.rx3.observeOnMain
import app.telephony.sim.SimCard
import app.tracking.SimCardSelector.GalsaVioAction
import app.tracking.SimCardSelector.GalsaVioAction.Init
import app.tracking.SimCardSelector.GalsaVioAction.NoAction
import app.tracking.SimCardSelector.GalsaVioAction.UpdateSelectedSim
import app.tracking.SimCardSelector.GalsaVioAction.UpdateSimCards
import app.tracking.SimCardSelector.GalsaVioEffect
import app.tracking.SimCardSelector.GalsaVioEffect.NoEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSelectedSimEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSimCardsEffect
import app.tracking.SimCardSelector.GalsaVioState
import celldata.CellDataInteractor
import j8.k_2

class CellDataMiddleware(
    private val cellDataInteractor: CellDataInteractor
) : (GalsaVioState, GalsaVioAction) -> k_2<out GalsaVioEffect> {

    /**
     * Yields at most one effect: an UpdateSelectedSimEffect for a stored SIM card, or an empty k_2
     * when the stored Optional is None.
     */
    private fun loadCellInfo(): k_2<GalsaVioEffect> {
        return cellDataInteractor.getSelectedSimCard()
            .flatMapObservable { selectedSimCard ->
                selectedSimCard.toCellEffect()
            }
    }

    private fun Optional<SimCard>.toCellEffect(): k_2<GalsaVioEffect> = when (this) {
        Optional.None -> k_2.empty()
        is Optional.Some -> UpdateSelectedSimEffect(value).toObservableJust()
    }

    /**
     * Maps every list emitted by observeSimCards to an UpdateSimCardsEffect, so each reported
     * change in the SIM cards reaches the reducer.
     */
    private fun loadSimCards(): k_2<GalsaVioEffect> {
        return cellDataInteractor.observeSimCards()
            .map { simCards ->
                simCards.toSimCardsEffect()
            }
    }

    private fun List<SimCard>.toSimCardsEffect(): GalsaVioEffect {
        return UpdateSimCardsEffect(this)
    }

    /**
     * The selection effect follows saveSelectedSimCard through andThen, so the state only changes
     * after the choice has been stored.
     */
    private fun setSelectedSim(simCard: SimCard): k_2<out GalsaVioEffect> {
        return cellDataInteractor.saveSelectedSimCard(simCard)
            .andThen(UpdateSelectedSimEffect(simCard).toObservableJust())
    }

    override fun invoke(
        state: GalsaVioState,
        action: GalsaVioAction
    ): k_2<out GalsaVioEffect> {
        // UpdateSimCards needs no storage and is echoed straight back as an effect. NoAction
        // becomes NoEffect, which the event mapper turns into the select-SIM dialog news.
        return when (action) {
            is Init -> k_2.merge(
                loadSimCards(),
                loadCellInfo()
            )
            is UpdateSimCards -> UpdateSimCardsEffect(action.simCards).toObservableJust()
            is UpdateSelectedSim -> setSelectedSim(action.simCard)
            is NoAction -> NoEffect.toObservableJust()
        }.observeOnMain()
            .logWith(CellDataMiddleware::class.java.simpleName)
    }
}

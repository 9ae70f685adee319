package galsavio

import app.observable.asObservableJust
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

/**
 * The state argument is never read; effects depend only on the action.
 */
class CellDataMiddleware(
    private val cellDataInteractor: CellDataInteractor
) : (GalsaVioState, GalsaVioAction) -> k_2<out GalsaVioEffect> {

    private fun loadCellInfo(): k_2<GalsaVioEffect> {
        return cellDataInteractor.getSelectedSimCard()
            .p { selectedSimCard ->
                selectedSimCard.toCellEffect()
            }
    }

    /**
     * An absent selection maps to k_2.D(), never to an UpdateSelectedSimEffect.
     */
    private fun Optional<SimCard>.toCellEffect(): k_2<GalsaVioEffect> = when (this) {
        Optional.None -> k_2.D()
        is Optional.Some -> UpdateSelectedSimEffect(value).asObservableJust()
    }

    private fun loadSimCards(): k_2<GalsaVioEffect> {
        return cellDataInteractor.observeSimCards()
            .S { simCards ->
                simCards.toSimCardsEffect()
            }
    }

    /**
     * An empty list still produces an UpdateSimCardsEffect.
     */
    private fun List<SimCard>.toSimCardsEffect(): GalsaVioEffect {
        return UpdateSimCardsEffect(this)
    }

    /**
     * The effect carries the same card that was passed in, not one read back from the interactor.
     */
    private fun setSelectedSim(simCard: SimCard): k_2<out GalsaVioEffect> {
        return cellDataInteractor.saveSelectedSimCard(simCard)
            .b(UpdateSelectedSimEffect(simCard).asObservableJust())
    }

    override fun invoke(
        state: GalsaVioState,
        action: GalsaVioAction
    ): k_2<out GalsaVioEffect> {
        // Every branch passes through observeOnMain and is logged under the tag
        // "CellDataMiddleware".
        return when (action) {
            is Init -> k_2.T(
                loadSimCards(),
                loadCellInfo()
            )
            is UpdateSimCards -> UpdateSimCardsEffect(action.simCards).asObservableJust()
            is UpdateSelectedSim -> setSelectedSim(action.simCard)
            is NoAction -> NoEffect.asObservableJust()
        }.observeOnMain()
            .logWith(CellDataMiddleware::class.java.simpleName)
    }
}

/*
 * Turns each effect from the SIM selection flow into an optional one-off news event. Only NoEffect
 * produces news: it asks the UI to show the SIM selection dialog with the state's current card
 * list.
 */
package galsavio

import app.tracking.SimCardSelector.GalsaVioAction
import app.tracking.SimCardSelector.GalsaVioEffect
import app.tracking.SimCardSelector.GalsaVioEffect.NoEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSelectedSimEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSimCardsEffect
import app.tracking.SimCardSelector.GalsaVioNews
import app.tracking.SimCardSelector.GalsaVioNews.ShowSelectSimDialog
import app.tracking.SimCardSelector.GalsaVioState

class CellDataEventMapper : (GalsaVioAction, GalsaVioEffect, GalsaVioState) -> GalsaVioNews? {

    override fun invoke(
        action: GalsaVioAction,
        effect: GalsaVioEffect,
        state: GalsaVioState
    ): GalsaVioNews? {
        // The action argument is ignored. Update effects return null, so they change state without
        // producing any news.
        return when (effect) {
            is UpdateSelectedSimEffect,
            is UpdateSimCardsEffect -> null
            is NoEffect -> ShowSelectSimDialog(state.simCards)
        }
    }
}

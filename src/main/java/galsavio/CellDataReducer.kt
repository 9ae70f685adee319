/*
 * Folds SIM selection effects into a new state by copying the previous one, so the input state
 * itself is never modified.
 */
package galsavio

import app.tracking.SimCardSelector.GalsaVioEffect
import app.tracking.SimCardSelector.GalsaVioEffect.NoEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSelectedSimEffect
import app.tracking.SimCardSelector.GalsaVioEffect.UpdateSimCardsEffect
import app.tracking.SimCardSelector.GalsaVioState

class CellDataReducer : (GalsaVioState, GalsaVioEffect) -> GalsaVioState {

    override fun invoke(state: GalsaVioState, effect: GalsaVioEffect) = when (effect) {
        is UpdateSimCardsEffect -> {
            // The new list replaces the old one, and an existing selection is kept. With no
            // selection, the first card is chosen: no selection plus [A, B] selects A. An empty
            // list leaves the selection null.
            effect.simCards.let { updateSimCards ->
                state.copy(
                    updateSimCards,
                    selectedSimCard = state.selectedSimCard ?: updateSimCards.firstOrNull()
                )
            }
        }
        is UpdateSelectedSimEffect -> state.copy(selectedSimCard = effect.simCard)
        is NoEffect -> state.copy()
    }
}

/*
 * Defines a store for the SIM card list and the selected SIM, built on LifecycleStore from
 * injected functions. It starts with an empty list and no selection. Actions replace the list or
 * the selection, or ask for a selection. Effects mirror the two updates, and the only news shows a
 * selection dialog with a card list.
 */
package app.tracking

import app.store.LifecycleStore
import app.telephony.sim.SimCard
import j8.k_2

class SimCardSelector(
    bootstrapper: () -> k_2<GalsaVioAction>,
    actor: (State, GalsaVioAction) -> k_2<out GalsaVioEffect>,
    reducer: (State, GalsaVioEffect) -> State,
    newsPublisher: (GalsaVioAction, GalsaVioEffect, State) -> GalsaVioNews?
) : LifecycleStore<SimCardSelector.GalsaVioAction, SimCardSelector.GalsaVioEffect, SimCardSelector.State, SimCardSelector.GalsaVioNews>(
    initialState = State(emptyList(), null),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {

    sealed class GalsaVioAction {
        data class UpdateSelectedSim(val simCard: SimCard) : GalsaVioAction()
        object NoAction : GalsaVioAction()
        object RequestSimSelection : GalsaVioAction()
        /**
         * Init is another name for RequestSimSelection, so both names refer to the same singleton
         * action.
         */
        typealias Init = RequestSimSelection

        // The new SIM list.
        class UpdateSimCards(simCards: List<SimCard>) : GalsaVioAction() {
            /**
             * The setter is private, so only this class can replace the list after it is built.
             */
            var simCards: List<SimCard> = simCards
                private set

            /**
             * Equality and hashing use only simCards, which gives the value semantics a data class
             * would have.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateSimCards) return false
                return simCards == other.simCards
            }

            override fun hashCode(): Int = simCards!!.hashCode()

            override fun toString(): String = "UpdateSimCards(simCards=$simCards)"
        }
    }

    data class State(
        val simCards: List<SimCard>,
        val selectedSimCard: SimCard?
    )

    typealias GalsaVioState = State

    sealed class GalsaVioEffect {
        data class UpdateSimCards(val simCards: List<SimCard>) : GalsaVioEffect()
        data class UpdateSelectedSim(val simCard: SimCard) : GalsaVioEffect()
        object NoEffect : GalsaVioEffect()
        typealias UpdateSimCardsEffect = UpdateSimCards
        typealias UpdateSelectedSimEffect = UpdateSelectedSim
    }

    sealed class GalsaVioNews {
        data class ShowSelectSimDialog(val simCards: List<SimCard>) : GalsaVioNews()
    }
}

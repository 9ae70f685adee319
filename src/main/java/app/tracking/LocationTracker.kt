/*
 * Defines a store that follows the registered cell and the user's location, built on
 * LifecycleStore from an injected bootstrapper, actor, reducer and news publisher. Actions report
 * a new cell or location. The actor turns them into effects, the reducer folds those effects into
 * State, and the publisher may emit news for each action and effect pair.
 */
package app.tracking

import app.geo.Location2
import app.store.LifecycleStore
import cell.info.CellId
import cell.info.CellRecord
import j8.k_2

class LocationTracker(
    bootstrapper: () -> k_2<LocationAction>,
    actor: (State, LocationAction) -> k_2<out LocationEffect>,
    reducer: (State, LocationEffect) -> State,
    newsPublisher: (LocationAction, LocationEffect, State) -> LocationNews?
) : LifecycleStore<LocationTracker.LocationAction, LocationTracker.LocationEffect, LocationTracker.State, LocationTracker.LocationNews>(
    initialState = State(null, null, null, null),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {

    sealed class LocationAction {
        data class HandleNewRegisteredCell(val registeredCell: CellRecord) : LocationAction()
        data class HandleNewUserLocation(val location: Location2) : LocationAction()
    }

    /**
     * The initial state sets all four fields to null, so readers must handle an unknown cell or
     * location until updates arrive.
     */
    data class State(
        val currentRegisteredCell: CellRecord?,
        val currentUserLocation: Location2?,
        val lastSavedDetectionLocation: Location2?,
        val lastSavedDetectionCellId: CellId?
    )

    typealias LocationState = State

    sealed class LocationEffect {
        data class UpdateRegisteredCell(val registeredCell: CellRecord) : LocationEffect()
        data class UpdateUserLocation(val userLocation: Location2) : LocationEffect()
        data class NotifyDetectionLocationSaved(
            val cellId: CellId,
            val location: Location2
        ) : LocationEffect()
    }

    sealed class LocationNews {
        /**
         * NoNews is the only variant, so the publisher can return either NoNews or null.
         */
        object NoNews : LocationNews()
    }
}

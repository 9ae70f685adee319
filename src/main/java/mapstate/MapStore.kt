/*
 * Holds the map camera position as an MVICore actor-reducer feature built from a supplied actor,
 * reducer and news publisher. MapEffect wishes go to the actor, which emits MapAction effects for
 * the reducer; the publisher may emit MapNews, with null meaning none.
 */
package mapstate

import app.geo.SimpleCameraPosition
import app.optional.Optional
import com.badoo.mvicore.feature.ActorReducerFeature
import j8.k_2

class MapStore(
    actor: (State, MapEffect) -> k_2<out MapAction>,
    reducer: (State, MapAction) -> State,
    newsPublisher: (MapEffect, MapAction, State) -> MapNews?,
) : ActorReducerFeature<MapStore.MapEffect, MapStore.MapAction, MapStore.State, MapStore.MapNews>(
    initialState = State(
        persistedCameraPosition = null,
    ),
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    data class State(
        val persistedCameraPosition: Optional<SimpleCameraPosition>?,
    )

    typealias MapState = State

    sealed class MapAction {
        data class UpdateCameraPosition(val cameraPosition: Optional<SimpleCameraPosition>) : MapAction()
    }

    sealed class MapEffect {
        object Idle : MapEffect()
        data class PersistMapCameraPosition(val cameraPosition: SimpleCameraPosition) : MapEffect()
    }

    sealed class MapNews {
        data class SetMapCameraPosition(val cameraPosition: SimpleCameraPosition) : MapNews()
    }
}

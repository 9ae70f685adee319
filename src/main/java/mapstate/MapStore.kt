package mapstate

import app.geo.CameraPosition2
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

    /**
     * Null and an empty Optional are distinct values. The store starts at null.
     */
    data class State(
        val persistedCameraPosition: Optional<CameraPosition2>?,
    )

    typealias MapState = State

    sealed class MapAction {
        /**
         * May carry an empty Optional, unlike the effect and news types, which always hold a
         * position.
         */
        data class UpdateCameraPosition(val cameraPosition: Optional<CameraPosition2>) : MapAction()
    }

    sealed class MapEffect {
        object Idle : MapEffect()
        data class PersistMapCameraPosition(val cameraPosition: CameraPosition2) : MapEffect()
    }

    sealed class MapNews {
        data class SetMapCameraPosition(val cameraPosition: CameraPosition2) : MapNews()
    }
}

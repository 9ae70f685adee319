/*
 * Folds each effect into a new State. Only the running-service and notifications flags change,
 * through copy, while NoEffect and ShowDialog hand back the input state.
 */
package app.effects

import app.effects.ScanServiceFeature.Effect
import app.effects.ScanServiceFeature.State

class EffectReducer : (State, Effect) -> State {
    override fun invoke(state: State, effect: Effect): State {
        var newState = state

        when (effect) {
            // ShowDialog becomes a view event in NewsEffectMapper, so it leaves state alone.
            Effect.NoEffect -> {}

            is Effect.ShowDialog -> {}

            is Effect.UpdateIsServiceRunning -> newState = newState.copy(isServiceRunning = effect.isServiceRunning)

            is Effect.UpdateNotificationsStatus -> newState = newState.copy(isNotificationsEnabled = effect.isEnabled)
        }

        return newState
    }
}

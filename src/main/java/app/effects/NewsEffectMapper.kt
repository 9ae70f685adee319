/*
 * Maps each effect to a one-off view event. ShowDialog passes its dialogId on, NoEffect gives
 * NoViewEvent, and the two flag updates give null.
 */
package app.effects

import app.effects.ScanServiceFeature.Action
import app.effects.ScanServiceFeature.Effect
import app.effects.ScanServiceFeature.State
import app.effects.ScanServiceFeature.ViewEvent

class NewsEffectMapper : (Action, Effect, State) -> ViewEvent? {
    /**
     * The action and state arguments are ignored, so only the effect decides the result.
     */
    override fun invoke(action: Action, effect: Effect, state: State): ViewEvent? = when (effect) {
        is Effect.UpdateIsServiceRunning -> null
        is Effect.UpdateNotificationsStatus -> null
        is Effect.ShowDialog -> ViewEvent.ShowDialog(effect.dialogId)
        is Effect.NoEffect -> ViewEvent.NoViewEvent
    }
}

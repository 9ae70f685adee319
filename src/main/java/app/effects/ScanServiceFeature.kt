/*
 * Declares the MVI feature for the scan service screen: its state, actions, effects and view
 * events. Bootstrapper, actor, reducer and view event mapper are injected, and the feature always
 * starts with the service and notifications marked off. The bootstrapped status actions then
 * correct that.
 */
package app.effects

import app.polarity.DialogEvent
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

class ScanServiceFeature(
    bootstrapper: () -> Observable<Action>,
    reducer: (State, Effect) -> State,
    actor: (State, Action) -> Observable<out Effect>,
    viewEventMapper: ((Action, Effect, State) -> ViewEvent?)?,
) : ActorReducerFeature<ScanServiceFeature.Action, ScanServiceFeature.Effect, ScanServiceFeature.State, ScanServiceFeature.ViewEvent>(
    State(
        isServiceRunning = false,
        isNotificationsEnabled = false,
    ),
    bootstrapper,
    actor,
    reducer,
    viewEventMapper,
) {

    // state
    data class State(
        val isServiceRunning: Boolean,
        val isNotificationsEnabled: Boolean
    )

    // action
    sealed class Action {

        // actions
        object ToggleServiceClicked : Action()
        /**
         * Carries the user's answer to a dialog that ShowDialog opened.
         */
        data class HandleDialogEvent(val dialogEvent: DialogEvent): Action()

        /**
         * Inverts whatever notifications state is current.
         */
        object ToggleNotificationsClicked: Action()
        /**
         * Sets the notifications flag to a known value.
         */
        data class SetNotificationsStatus(val isEnabled: Boolean) : Action()
        /**
         * Comes from the service status stream, not from the user.
         */
        data class UpdateServiceStatus(val isServiceRunning: Boolean) : Action()
    }

    // effects
    sealed class Effect {

        // effect
        object NoEffect : Effect()
        data class UpdateIsServiceRunning(val isServiceRunning: Boolean) : Effect()

        /**
         * Its dialogId is either START_SERVICE or STOP_SERVICE.
         */
        data class ShowDialog(val dialogId: String) : Effect()

        data class UpdateNotificationsStatus(val isEnabled: Boolean) : Effect()
    }

    // events
    sealed class ViewEvent {

        // event
        object NoViewEvent : ViewEvent()
        /**
         * Lets the view open the dialog named by an effect's dialogId.
         */
        data class ShowDialog(val dialogId: String) : ViewEvent()
    }

}

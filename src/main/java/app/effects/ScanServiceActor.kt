/*
 * Turns each ScanServiceFeature action into a stream of effects, calling ScanServiceControl for
 * the side effects. A toggle click shows a confirmation dialog chosen from the current state. The
 * dialog's answer comes back as HandleDialogEvent, and only a positive answer starts or stops the
 * service. Notification changes emit their effect only after the control's call completes.
 */
package app.effects

import app.polarity.Polarity
import app.rx3.logWith
import app.rx3.observeOnMain
import app.scan.service.ScanServiceControl
import feature.noEffects
import io.reactivex.Observable
import rx.data.just

class ScanServiceActor(
    private val scanServiceInteractor: ScanServiceControl,
) : (ScanServiceFeature.State, ScanServiceFeature.Action) -> Observable<out ScanServiceFeature.Effect> {

    /**
     * Every branch's stream is moved to the main thread and logged under the class name, so
     * reducer work happens on main. UpdateServiceStatus only relays the running flag. A
     * notifications toggle with isNotificationsEnabled true sends false.
     */
    override fun invoke(
        state: ScanServiceFeature.State,
        action: ScanServiceFeature.Action,
    ): Observable<out ScanServiceFeature.Effect> =
        when (action) {
            is ScanServiceFeature.Action.ToggleServiceClicked -> stateToDialogEffect(state)
            is ScanServiceFeature.Action.HandleDialogEvent -> handleDialogEvent(action)

            is ScanServiceFeature.Action.UpdateServiceStatus -> ScanServiceFeature.Effect.UpdateIsServiceRunning(
                action.isServiceRunning,
            ).just()

            is ScanServiceFeature.Action.ToggleNotificationsClicked -> setNotificationsEnabled(!state.isNotificationsEnabled)
            is ScanServiceFeature.Action.SetNotificationsStatus -> setNotificationsEnabled(action.isEnabled)
        }.observeOnMain().logWith(ScanServiceActor::class.java.simpleName)

    private fun handleDialogEvent(action: ScanServiceFeature.Action.HandleDialogEvent): Observable<ScanServiceFeature.Effect> {
        // The ids here must match the ones stateToDialogEffect emits. Any other id throws while
        // the stream is being built, not as a stream error.
        return when (action.dialogEvent.dialogId) {
            "START_SERVICE" -> {
                when (action.dialogEvent.polarity) {
                    // The start call must complete before the empty effect stream is subscribed;
                    // if it fails, the error goes down the stream.
                    Polarity.Positive -> scanServiceInteractor.start().andThen(noEffects())
                    Polarity.Neutral, Polarity.Negative -> noEffects()
                }
            }

            "STOP_SERVICE" -> {
                when (action.dialogEvent.polarity) {
                    Polarity.Positive -> scanServiceInteractor.stop().andThen(noEffects())
                    Polarity.Neutral, Polarity.Negative -> noEffects()
                }
            }

            else -> throw IllegalStateException("Unexpected dialog: ${action.dialogEvent.dialogId} in ${ScanServiceActor::class.java}")
        }
    }

    /**
     * A running service offers the stop dialog, and a stopped one offers the start dialog.
     */
    private fun stateToDialogEffect(state: ScanServiceFeature.State): Observable<ScanServiceFeature.Effect.ShowDialog> =
        when (state.isServiceRunning) {
            true -> ScanServiceFeature.Effect.ShowDialog("STOP_SERVICE")
            false -> ScanServiceFeature.Effect.ShowDialog("START_SERVICE")
        }.just()

    /**
     * UpdateNotificationsStatus is emitted only after the setting is stored, so state never shows
     * a value the control did not accept.
     */
    private fun setNotificationsEnabled(
        isEnabled: Boolean,
    ): Observable<out ScanServiceFeature.Effect> =
        scanServiceInteractor
            .setNotificationsEnabled(isEnabled)
            .andThen(ScanServiceFeature.Effect.UpdateNotificationsStatus(isEnabled).just())
}

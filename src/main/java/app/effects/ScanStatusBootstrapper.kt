package app.effects

import app.scan.service.ScanServiceControl
import io.reactivex.Observable

class ScanStatusBootstrapper(
    private val scanServiceInteractor: ScanServiceControl,
) : () -> Observable<ScanServiceFeature.Action> {

    /**
     * Each change of the notifications setting becomes a SetNotificationsStatus action, so state
     * follows it.
     */
    override fun invoke(): Observable<ScanServiceFeature.Action> =
        scanServiceInteractor.observeNotificationsEnabled()
            .map { ScanServiceFeature.Action.SetNotificationsStatus(isEnabled = it) }
}

package app.effects

import app.scan.service.ScanServiceControl
import io.reactivex.Observable

class ScanStatusBootstrapper(
    private val scanServiceInteractor: ScanServiceControl,
) : () -> Observable<ScanServiceFeature.Action> {

    /**
     * Each change of the notifications setting becomes a SetNotificationsStatus action, so state
     * follows it.
     * Each start or end of the scan service becomes an UpdateServiceStatus action.
     */
    override fun invoke(): Observable<ScanServiceFeature.Action> = Observable.merge(
        scanServiceInteractor.observeNotificationsEnabled()
            .map { ScanServiceFeature.Action.SetNotificationsStatus(isEnabled = it) },
        scanServiceInteractor.observeServiceRunning().map { ScanServiceFeature.Action.UpdateServiceStatus(it) },
    )
}

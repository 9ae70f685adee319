/*
 * Starts and stops the network-scan foreground service and keeps a stored notifications flag
 * observable. Service actions are deferred completables that act only when subscribed, and start
 * first waits for the foreground-service permission request. The flag is loaded from storage at
 * construction and pushed into a behavior subject that later writes also update.
 */
package app.scan.service

import android.content.Context
import android.content.Intent
import android.os.Build
import app.store2.KeyValueStore
import interactor.PermissionInteractor
import j8.b_2
import j8.k_2
import io.reactivex.subjects.BehaviorSubject
import permission.AndroidPermission
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService

class ScanServiceController(
    private val applicationContext: Context,
    private val permissionInteractor: PermissionInteractor,
    private val storage: KeyValueStore
): ScanServiceControl {

    /**
     * Subscribes to storage at once, and a missing value becomes true; onSubscribe hands the
     * subject that storage subscription's disposable.
     */
    private val notificationsEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply {
        onSubscribe(storage.getOptional<Boolean>(PREF_ID_SCAN_SERVICE_NOTIFICATIONS_ENABLED, Boolean::class.java)
            .toObservable()
            .map { it.getOrNull() ?: true }
            .subscribe { this@apply.onNext(it) })
    }

    private val serviceIntent by lazy { Intent(applicationContext, ScanNetworkForegroundService::class.java) }
    private val notificationsEnabled = notificationsEnabledSubject.distinctUntilChanged()

    override fun start(): b_2 {
        // firstOrError takes only the first permission result and errors if the stream completes
        // without one.
        return permissionInteractor.requestPermission(AndroidPermission.ForegroundServicePermission)
            .firstOrError()
            .flatMapCompletable { startServiceCompletable() }
    }

    private fun startServiceCompletable() = b_2.fromAction {
            // startForegroundService exists only from API 26 (O), so older versions use
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) applicationContext.startForegroundService(serviceIntent)
            else applicationContext.startService(serviceIntent)
        }

    override fun stop(): b_2 {
        return b_2.fromAction { applicationContext.stopService(serviceIntent) }
    }

    override fun setNotificationsEnabled(isEnabled: Boolean): b_2 {
        // The subject is updated only after the write completes, so a failed write leaves
        // observers on the old value.
        return storage.put(PREF_ID_SCAN_SERVICE_NOTIFICATIONS_ENABLED, isEnabled)
            .doOnComplete { notificationsEnabledSubject.onNext(isEnabled) }
    }

    override fun observeNotificationsEnabled(): k_2<Boolean> = notificationsEnabled

    override fun observeServiceRunning(): k_2<Boolean> = ScanNetworkForegroundService.running.distinctUntilChanged()

    companion object {
        private const val PREF_ID_SCAN_SERVICE_NOTIFICATIONS_ENABLED = "PREF_ID_SCAN_SERVICE_NOTIFICATIONS_ENABLED"
    }
}

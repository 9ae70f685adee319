/*
 * Produces CellInfoUpdate signals that tell subscribers to reload cell data. The signals come from
 * three sources: the telephony cell-info callback, requestManualUpdate, and a fixed-interval
 * timer. The subject starts with an "initial" value, so each new subscriber receives an update at
 * once. Updates flow only after the phone state permission reports completed.
 */
package app.telephony

import android.annotation.SuppressLint
import android.telephony.CellInfo
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.authorization.AuthorizationResult
import app.celldata.CellInfoRepository
import app.celldata.model.CellInfoUpdate
import permission.AndroidPermission
import j8.k_2
import java.util.concurrent.TimeUnit
import model.checks.isCompleted
import sim.SimCardRepository
import io.reactivex.subjects.BehaviorSubject

internal class CellInfoUpdatesImpl (
    private val telephonyManagerFactory: () -> TelephonyManager,
    private val fallbackUpdateInterval: Long,
    private val permissionInteractor: SimCardRepository
) : CellInfoRepository {

    private val cellInfoUpdates = BehaviorSubject.createDefault(
        CellInfoUpdate("initial")
    )

    private val phoneStateListener = object : PhoneStateListener() {
        // The changed cell list is ignored; only the fact that a change happened is pushed.
        override fun onCellInfoChanged(cellLocations: MutableList<CellInfo>?) {
            cellInfoUpdates.onNext(
                CellInfoUpdate("Cell info changed")
            )
        }
    }

    /**
     * On each getAllSimCards emission the permission is observed again. Every granted result
     * registers the listener on a fresh TelephonyManager before the update sources are merged.
     */
    override fun observeCellInfoUpdates(): k_2<CellInfoUpdate> =
        permissionInteractor.getAllSimCards()
            .switchMap(requestPhoneStatePermission())
            .filter { isPermissionGranted(it) }
            .doOnNext { startListeningCellInfo(it) }
            .switchMap(mergeFallbackUpdates())

    private fun requestPhoneStatePermission(): (AuthorizationResult) -> k_2<AuthorizationResult> =
        { permissionInteractor.observePermission(AndroidPermission.PhoneStatePermission) }

    private fun isPermissionGranted(it: AuthorizationResult) = it.isCompleted()

    /**
     * The lint check is suppressed because this call is reached only after isPermissionGranted has
     * passed.
     */
    @SuppressLint("MissingPermission")
    private fun startListeningCellInfo(it: AuthorizationResult) =
        telephonyManagerFactory().listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_INFO)

    private fun mergeFallbackUpdates(): (AuthorizationResult) -> k_2<CellInfoUpdate> =
        {
            k_2.merge(cellInfoUpdates, fallbackUpdates())
        }

    /**
     * The initial delay of 0 makes the first tick arrive immediately. Ticks are labelled with
     * their index, for example "0", "1", "2" at intervals of fallbackUpdateInterval seconds.
     */
    private fun fallbackUpdates() =
        k_2.interval(0, fallbackUpdateInterval, TimeUnit.SECONDS)
            .map { CellInfoUpdate(it.toString()) }


    /**
     * The manual update goes into the same subject, so it reaches only subscribers currently
     * merged in mergeFallbackUpdates.
     */
    override fun requestManualUpdate() {
        cellInfoUpdates.onNext(CellInfoUpdate("manual"))
    }
}

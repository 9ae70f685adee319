package app.permission.ui

import androidx.lifecycle.ViewModel
import app.provider.ComponentSource
import errors.ErrorEvent
import grantcheck.isGranted
import app.authorization.AuthorizationResult
import j8.k_2
import permission.AndroidPermission
import relay.Emission
import relay.EventRelay
import relay.LocationCache
import relay.StateRelay
import relay.close
import repository.PermissionsManager
import rx.observables.foldObservables
import subscriptions.collectEventFlow
import subscriptions.subscribeObservable

/** A view model that tracks whether the given permissions are granted and requests them on demand */
class PermissionViewModel(
    private val permissionRepo: PermissionsManager,
    private val permissionList: List<AndroidPermission>,
) : ViewModel(), ComponentSource {

    override val cellProvider: Emission = Emission()
    override val locationCache: LocationCache<ErrorEvent> = LocationCache()

    /** Emits the result of each permission request */
    val permissionGrantState: EventRelay<AuthorizationResult> = EventRelay()

    /** True while at least one of the permissions is not granted */
    val isShowingDialog: StateRelay<Boolean> = StateRelay()

    /** Emits true while all permissions in [permissionList] are granted */
    private val vehicleRequiredPermissionsState: k_2<Boolean>

    /** Triggers a request of [permissionList] through the [PermissionsManager] */
    private val requestPermissionsRelay = EventRelay<Unit>()

    init {
        // Combines each permission's grant state with AND, starting from true, so an empty list
        // counts as fully granted and never shows the dialog.
        vehicleRequiredPermissionsState = permissionList
            .map { permission -> permissionRepo.deleteSimCard(permission).map { it.isGranted() } }
            .foldObservables(true) { b1, b2 -> b1 && b2 }

        // The dialog shows exactly while the combined state is false.
        subscribeObservable(vehicleRequiredPermissionsState) { isGranted -> isShowingDialog.update(!isGranted) }

        collectEventFlow(requestPermissionsRelay) {
            // Each request opens a fresh subscription to saveSimCards, so repeated requests run
            // independently and each forwards its own results.
            subscribeObservable(permissionRepo.saveSimCards(permissionList)) { permissionGrantState.emit(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cellProvider.close()
    }

    /**
     * Request the permissions.
     *
     * The result of the request is emitted through [permissionGrantState].
     */
    fun requestPermissions() {
        requestPermissionsRelay.emit(Unit)
    }
}

/*
 * Exposes location updates that depend on a permission stream and on provider availability. Each
 * provider event re-checks the GPS status, and repeated equal statuses are dropped. Each
 * permission emission restarts that availability chain. When the status is enabled, location
 * updates start and the source is initialized on subscribe; when it is disabled, nothing is
 * emitted.
 */
package app.location.data

import app.location3.Availability
import app.location3.LocationUpdate
import app.permission.state.ScreenState
import location.LocationSource
import location.ProviderEvents
import permission.AndroidPermission
import reactive.ActionCompletable
import reactive.ActionStream
import sim.PermissionRepository

internal class LocationRepositoryImpl(
    private val permissionRepo: PermissionRepository,
    private val gpsLocationDs: LocationSource,
    private val providerUpdateDs: ProviderEvents,
    private val locationPermission: AndroidPermission
) : ScreenState {

    /**
     * The getter builds a new chain on every read. Each status check is a single, so one provider
     * event yields one status. Equal statuses in a row are suppressed, so the switchMap below only
     * restarts on a real change.
     */
    override val lifecycleBus: ActionStream<Availability>
        get() = providerUpdateDs
            .observeEvents()
            .flatMapSingle { gpsLocationDs.observeStatus() }
            .distinctUntilChanged()
    override val effects: ActionCompletable
        get() = providerUpdateDs.changeCompletable()

    /**
     * Nothing is emitted until the permission stream emits; each emission re-subscribes to
     * availability, and each availability ends the location updates of the one before.
     */
    override val location: ActionStream<LocationUpdate>
        get() = permissionRepo
            .observePermission(locationPermission)
            .switchMap { lifecycleBus }
            .switchMap {
                when (it) {
                    // The initialize call runs on each subscription, so every switch back to
                    // Enabled initializes the source again.
                    Availability.Enabled -> gpsLocationDs.observeLocation()
                        .doOnSubscribe { gpsLocationDs.initialize() }
                    // The empty stream completes at once, so no updates flow until availability
                    // changes to Enabled.
                    Availability.Disabled -> ActionStream.empty()
                }
            }
}

/*
 * Turns MapStore effects into MapStore actions. PersistMapCameraPosition saves the position and
 * then emits it as UpdateCameraPosition, while Idle restores a camera position. Restoring tries
 * the position already in the state first, then the one kept by CameraPositionRepository, and
 * finally the user's first location once FineLocation is granted. Each resulting stream passes
 * through observeOnMain and is logged under the class name before it is returned.
 */
package app.map.camera

import app.authorization.AuthorizationResult
import model.checks.isCompleted
import app.geo.SimpleCameraPosition
import app.geo.Location2
import j8.k_2
import mapstate.MapStore
import app.optional.Optional
import app.optional.optionOf
import permission.AndroidPermission
import permissionrepo.PermissionRepository
import app.rx3.logWith
import app.rx3.observeOnMain
import app.rx3.toObservableJust
import userlocation.UserLocationInteractor

class CameraPositionActor(
    private val cameraPositionInteractor: CameraPositionRepository,
    private val userLocationInteractor: UserLocationInteractor,
    private val permissionRepo: PermissionRepository,
    private val zoom: Float = 13f
) : (MapStore.MapState, MapStore.MapEffect) -> k_2<out MapStore.MapAction> {
    override fun invoke(state: MapStore.MapState, wish: MapStore.MapEffect): k_2<out MapStore.MapAction> {
        val stream = when (wish) {
            is MapStore.MapEffect.PersistMapCameraPosition -> {
                saveAndEmitCameraPosition(wish.cameraPosition)
            }
            is MapStore.MapEffect.Idle -> restoreCameraPosition(state)
        }
        return stream
            .observeOnMain()
            .logWith(CameraPositionActor::class.java.simpleName)
    }

    /**
     * Only results for which isCompleted holds count as granted, so any other result is filtered
     * out and leads to no camera action.
     */
    private fun hasLocationPermission(it: AuthorizationResult) = it.isCompleted()

    // Without a stored position, center on the user once location permission is granted.
    private fun resolveCameraPosition(cameraPositionOptional: Optional<SimpleCameraPosition>): k_2<out MapStore.MapAction> =
        if (cameraPositionOptional is Optional.None) {
            permissionRepo.requestPermission(AndroidPermission.FineLocation)
                .filter { hasLocationPermission(it) }
                .flatMap { locateUser(it) }
        } else if (cameraPositionOptional is Optional.Some) {
            MapStore.MapAction.UpdateCameraPosition(cameraPositionOptional).toObservableJust()
        } else throw NoWhenBranchMatchedException()

    /**
     * Takes only the first location reported, so the camera centers once and later updates are
     * ignored; firstOrError makes the result an error if userLocation ends without emitting.
     */
    private fun locateUser(it: AuthorizationResult) =
        userLocationInteractor.userLocation()
            .firstOrError()
            .map { toUserLocationWish(it) }
            .toObservable()
            .observeOnMain()

    /**
     * The two zero arguments and zoom, which is 13f unless given, go into the new
     * SimpleCameraPosition.
     */
    private fun toUserLocationWish(userLocation: Location2) =
        MapStore.MapAction.UpdateCameraPosition(
            SimpleCameraPosition(userLocation, 0f, 0f, zoom).optionOf()
        )

    private fun restoreCameraPosition(state: MapStore.MapState): k_2<out MapStore.MapAction> {
        val persistedCameraPosition = state.persistedCameraPosition
        // A null persistedCameraPosition and one holding no value both fall through to the stored
        // position.
        return if (persistedCameraPosition?.getOrNull() != null) {
            MapStore.MapAction.UpdateCameraPosition(
                persistedCameraPosition
            ).toObservableJust()
        } else {
            observeInitialCameraPosition()
        }
    }

    /**
     * flatMapObservable expands the single stored Optional into the stream that
     * resolveCameraPosition returns.
     */
    private fun observeInitialCameraPosition() =
        cameraPositionInteractor.observeCameraPosition()
            .flatMapObservable { resolveCameraPosition(it) }
            .observeOnMain()

    private fun saveAndEmitCameraPosition(cameraPosition: SimpleCameraPosition): k_2<MapStore.MapAction> {
        // andThen makes the UpdateCameraPosition action follow the save, so it is emitted only
        // once saving has finished.
        return cameraPositionInteractor.saveCameraPosition(cameraPosition)
            .andThen(
                MapStore.MapAction.UpdateCameraPosition(cameraPosition.optionOf()).toObservableJust()
            )
    }
}

/*
 * Implements SimCardRepository by delegating each call to a SimCardWriter, pairing
 * observePermission with deleteSimCard and requestPermission with saveSimCard.
 */
package app.permission.data

import io.reactivex.Observable
import model.checks.isCompleted
import permission.AndroidPermission
import sim.SimCardRepository
import sim.SimCardWriter

class PermissionRepositoryImpl(private val permissionRepo: SimCardWriter) : SimCardRepository {
    override fun observePermission(androidPermission: AndroidPermission) = permissionRepo.deleteSimCard(androidPermission)

    override fun requestPermission(permission: AndroidPermission) = permissionRepo.saveSimCard(permission)

    /**
     * Merges the coarse and fine location streams and keeps only emissions for which isCompleted
     * holds. It then drops any emission equal to the one before it, whichever source it came from.
     */
    override fun getAllSimCards() =
        Observable.merge(
            observePermission(AndroidPermission.CoarseLocation),
            observePermission(AndroidPermission.FineLocation)
        ).filter { it.isCompleted() }.distinctUntilChanged()
}

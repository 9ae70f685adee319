/*
 * Relays posted permission results to observers through a PublishProcessor.
 */
package permission2

import app.authorization.AuthorizationResult
import app.stream.ActionStream
import io.reactivex.processors.PublishProcessor

class PermissionUpdatesRelay : PermissionUpdates {
    /**
     * With publish semantics, a subscriber sees only results posted after it subscribes, and
     * nothing is replayed.
     */
    private val updates = PublishProcessor.create<AuthorizationResult>()
    override fun observe(): ActionStream<AuthorizationResult> {
        return updates.toObservable()
    }

    override fun post(permissionStatus: AuthorizationResult) {
        updates.onNext(permissionStatus)
    }
}

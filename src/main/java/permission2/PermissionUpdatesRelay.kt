package permission2

import app.authorization.AuthorizationResult
import app.stream.ActionStream
import processor.ActionProcessor

class PermissionUpdatesRelay : PermissionUpdates {
    /**
     * One processor per relay, so every post on this instance feeds the same observe() stream.
     */
    private val updates = ActionProcessor.create<AuthorizationResult>()
    override fun observe(): ActionStream<AuthorizationResult> {
        return updates.toObservable()
    }

    override fun post(permissionStatus: AuthorizationResult) {
        updates.onNext(permissionStatus)
    }
}

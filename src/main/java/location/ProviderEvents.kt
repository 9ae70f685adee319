/*
 * Contract for a stream of change ticks and a way to trigger one.
 */
package location

import io.reactivex.Completable
import io.reactivex.Observable

interface ProviderEvents {
    fun observeEvents(): Observable<Unit>
    fun changeCompletable(): Completable
}

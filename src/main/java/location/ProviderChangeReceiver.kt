/*
 * Turns system location-provider change broadcasts into a stream of Unit ticks. It registers
 * itself for PROVIDERS_CHANGED_ACTION in its constructor, and the subject starts with a value, so
 * every new subscriber fires once immediately. changeCompletable pushes the same tick when
 * subscribed.
 */
package location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProviderChangeReceiver (context: Context) : BroadcastReceiver(), ProviderEvents {

    private val events: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    override fun observeEvents(): Observable<Unit> {
        return events
    }

    override fun changeCompletable(): Completable {
        return Completable.fromAction { events.onNext(Unit) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        events.onNext(Unit)
    }


    init {
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

}

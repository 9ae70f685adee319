/*
 * Turns ScreenState's availability stream into a disabled flag for the UI. It turns retry calls
 * into dialog events and location-request signals into a subscription to the repository's effects.
 * The fragment drives retry and consumeLocationRequest, and this class reacts through its init
 * subscriptions.
 */
package app.location.ui

import androidx.lifecycle.ViewModel
import app.location3.Availability
import app.permission.state.ScreenState
import app.provider.ComponentSource
import reactive.Emission
import reactive.LiveState
import reactive.Queue
import reactive.Trigger
import reactive.dispose
import reactive.emit
import requests.LocationRequestItem
import subscriptions.collectEventFlow
import subscriptions.collectEvents
import subscriptions.subscribe
import subscriptions.subscribeObservable

class LocationViewModel(locationRepo: ScreenState) : ViewModel(), ComponentSource {

    private val eventBus = Emission()
    override val cellProvider: Emission
        get() = eventBus

    private val locationRequestQueue = Queue<LocationRequestItem>()
    override val locationCache: Queue<LocationRequestItem>
        get() = locationRequestQueue

    val locationDisabledState = LiveState<Boolean>()

    val showDialogEvent = Queue<Unit>()

    //Trigger
    private val retryTrigger = Trigger<Unit>()

    //Queue
    private val locationRequestEvent = Queue<Unit>()

    /**
     * The flag is true only for Availability.Disabled. Every other availability value maps to
     * false and hides the card.
     */
    private val isLocationServiceDisabled: j8.k_2<Boolean> = locationRepo.lifecycleBus.map { it == Availability.Disabled }

    init {
        subscribeObservable(isLocationServiceDisabled) {
            locationDisabledState.update(it)
        }
        // Each retry emits exactly one dialog event, and the fragment shows one dialog per event.
        collectEventFlow(retryTrigger) {
            showDialogEvent.emit()
        }
        // Every consumeLocationRequest call subscribes to locationRepo.effects again, once per
        // emitted request.
        collectEvents(locationRequestEvent) {
            subscribe(locationRepo.effects)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the bus when the ViewModel is cleared ends anything still bound to this
        // source.
        eventBus.dispose()
    }

    fun retry() {
        retryTrigger.emit(Unit)
    }

    fun consumeLocationRequest() {
        locationRequestEvent.emit()
    }
}

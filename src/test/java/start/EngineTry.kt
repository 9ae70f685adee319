/*
 * Runs the scan engine once and prints what it produced. It sets up a GSM phone with the known
 * cell and feeds a fix near redSquare. It waits until MarkStore has a checked CellId mark and
 * LocationTracker has saved a detection point, then prints the marks, probability and saved
 * points. Finally it turns location off and waits for Disabled on lifecycleBus. A Koin context
 * must already be running, because KoinContextHandler.get reads it.
 */
package start

import android.telephony.TelephonyManager
import app.location3.Availability
import app.mark.check.MarkResult
import app.mark.check.MarkType
import app.mark.repo.CellMarkRepository
import app.permission.state.ScreenState
import app.tracking.LocationTracker
import news.feed.MarkStore
import org.koin.core.context.KoinContextHandler

/**
 * Scan engine, detection tracking and user location (J4, J9, J10): the cells and network that
 * TelephonyManager reports, collected by the app, and a location fix set through LocationManager
 * give each mark its status and MarkStore its probability, and LocationTracker saves a detection
 * point for the new registered cell, which the stand-in servers know.
 */
object EngineTry {
    /**
     * A getter, so each use reads whichever Koin context is current.
     */
    private val koin get() = KoinContextHandler.get()

    fun run() {
        val servers = StandInServers.start()
        Phone.grantPermissions()
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, roaming = false, simOperator = "MTS", networkOperator = "MTS")
        Phone.setCells(listOf(Phone.knownCell(), Phone.gsm(1)))
        Phone.switchLocation(true)
        val marks = koin.get<MarkStore>()
        val tracker = koin.get<LocationTracker>()
        // The fix is 0.001 degrees north of redSquare, with 15 m accuracy.
        val here = Phone.redSquare.run { copy(lat = lat + 0.001, acc = 15f) }
        // One fix reaches the stores (the tracker saves a point per fix that arrives before its last save is known).
        Phone.awaitMain({ if (tracker.state.currentUserLocation == null) Phone.fix(here.lat, here.lon, here.acc) }) {
            marks.state.markResults.any { it.mark == MarkType.CellId && it.result != MarkResult.CheckStatus.Unchecked } &&
                tracker.state.lastSavedDetectionCellId != null
        }
        println("== Marks (location ${here.lat}, ${here.lon})")
        marks.state.markResults.forEach { println("  ${it.mark}: ${it.result}") }
        println("  probability: ${marks.state.probability.level}, ${marks.state.probability.percent} points")
        val saved = tracker.state.lastSavedDetectionCellId
        // Looks up the points stored for that cell id only when a save happened; otherwise it
        // prints null.
        println("== Detection points saved for the registered cell $saved: ${saved?.let { koin.get<CellMarkRepository>().findCellLocations(it).blockingGet() }}")
        val availability = mutableListOf<Availability>()
        // Subscribing before the switch collects every availability from here on, including the
        // change to Disabled.
        koin.get<ScreenState>().lifecycleBus.subscribe { availability += it }
        Phone.switchLocation(false)
        Phone.awaitMain { availability.lastOrNull() == Availability.Disabled }
        println("== Location turned off: $availability")
        servers.stop()
    }
}

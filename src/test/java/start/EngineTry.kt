package start

import android.os.Looper
import app.location3.Availability
import app.mark.check.MarkResult
import app.mark.check.MarkType
import app.mark.repo.CellMarkRepository
import app.permission.state.ScreenState
import app.tracking.LocationTracker
import cell.CellNetworkType
import celldata.CellDataInteractor
import cellnetwork.CellNetworkResult
import engine.CellReads
import engine.GrantedPermissions
import engine.cell
import engine.fix
import engine.locationManager
import engine.networkFields
import engine.read
import engine.redSquare
import engine.switchLocation
import io.reactivex.Observable
import news.feed.MarkStore
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import sim.PermissionRepository

/**
 * Scan engine, detection tracking and user location (J4, J9, J10): a collected cell set and a
 * location fix set through LocationManager give each mark its status and MarkStore its
 * probability, and LocationTracker saves a detection point for the new registered cell.
 */
object EngineTry {
    private val koin get() = KoinContextHandler.get()

    fun run() {
        val servers = StandInServers.start()
        joinPartsNotYetInTheApp()
        switchLocation(true)
        val marks = koin.get<MarkStore>()
        val tracker = koin.get<LocationTracker>()
        val here = fix(redSquare.lat + 0.001, redSquare.lon, 15f)
        waitFor({ shadowOf(locationManager).simulateLocation(here) }) {
            marks.state.markResults.any { it.mark == MarkType.CellId && it.result != MarkResult.CheckStatus.Unchecked } &&
                tracker.state.lastSavedDetectionCellId != null
        }
        println("== Marks (location ${here.latitude}, ${here.longitude})")
        marks.state.markResults.forEach { println("  ${it.mark}: ${it.result}") }
        println("  probability: ${marks.state.probability.level}, ${marks.state.probability.percent} points")
        val saved = tracker.state.lastSavedDetectionCellId
        println("== Detection points saved for the registered cell $saved: ${saved?.let { koin.get<CellMarkRepository>().findCellLocations(it).blockingGet() }}")
        val availability = mutableListOf<Availability>()
        koin.get<ScreenState>().lifecycleBus.subscribe { availability += it }
        switchLocation(false)
        waitFor { availability.lastOrNull() == Availability.Disabled }
        println("== Location turned off: $availability")
        servers.stop()
    }

    private fun waitFor(feed: () -> Unit = {}, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            feed()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The cell collection part binds CellDataInteractor, the permission part the permission
     * repository; while the app's graph lacks one, a plain one stands in: one GSM read whose
     * registered cell is known to the stand-in servers, and every permission granted.
     */
    private fun joinPartsNotYetInTheApp() {
        val reads = Observable.just<CellNetworkResult>(read(networkFields(CellNetworkType.NETWORK_TYPE_GSM, false, "MTS", "MTS"), cell(20011), cell(1)))
        if (koin.getOrNull<PermissionRepository>() == null) loadKoinModules(module { single<PermissionRepository> { GrantedPermissions() } })
        if (koin.getOrNull<CellDataInteractor>() == null) loadKoinModules(module { single<CellDataInteractor> { CellReads(reads) } })
    }
}

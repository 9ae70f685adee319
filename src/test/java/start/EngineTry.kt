package start

import android.os.Looper
import app.cell3.SecurityData
import app.geo.Location2
import app.geo.SimpleLocation
import app.location3.Availability
import app.permission.state.ScreenState
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import app.state.DataState
import app.tracking.LocationTracker
import cell.CellNetworkType
import cell.info.CellId
import cell.info.CellRecord
import celldata.CellDataInteractor
import cellnetwork.CellNetworkResult
import cellnetwork.toCellRecord
import engine.CellReads
import engine.GrantedPermissions
import engine.cell
import engine.checked
import engine.fix
import engine.locationManager
import engine.networkFields
import engine.read
import engine.switchLocation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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
        joinPartsNotYetInTheApp()
        switchLocation(true)
        val marks = koin.get<MarkStore>()
        val tracker = koin.get<LocationTracker>()
        val here = fix(55.7558, 37.6173, 15f)
        waitFor({ shadowOf(locationManager).simulateLocation(here) }) {
            marks.state.markResults.isNotEmpty() && tracker.state.lastSavedDetectionCellId != null
        }
        println("== Marks (location ${here.latitude}, ${here.longitude})")
        marks.state.markResults.forEach { println("  ${it.mark}: ${it.result}") }
        println("  probability: ${marks.state.probability.level}, ${marks.state.probability.percent} points")
        println("== Detection point saved: cell ${tracker.state.lastSavedDetectionCellId} at ${tracker.state.lastSavedDetectionLocation}")
        val availability = mutableListOf<Availability>()
        koin.get<ScreenState>().lifecycleBus.subscribe { availability += it }
        switchLocation(false)
        waitFor { availability.lastOrNull() == Availability.Disabled }
        println("== Location turned off: $availability")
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
     * The cell collection part binds CellDataInteractor, the data layer CellStateProvider and
     * CellMarkRepository, the permission part the permission repository; while the app's graph
     * lacks one, a plain one stands in: one LTE read (the registered cell and a neighbour), each
     * cell approved near here, and detection points kept in memory.
     */
    private fun joinPartsNotYetInTheApp() {
        val serving = cell(1000)
        val reads = Observable.just<CellNetworkResult>(read(networkFields(CellNetworkType.NETWORK_TYPE_LTE, false, "MTS", "MTS"), serving, cell(1001)))
        if (koin.getOrNull<PermissionRepository>() == null) loadKoinModules(module { single<PermissionRepository> { GrantedPermissions() } })
        if (koin.getOrNull<CellDataInteractor>() == null) loadKoinModules(module { single<CellDataInteractor> { CellReads(reads) } })
        if (koin.getOrNull<CellStateProvider>() == null) loadKoinModules(module {
            single<CellStateProvider> {
                object : CellStateProvider {
                    override fun observeState() = get<CellDataInteractor>().observeCellNetworkUpdates().map { read ->
                        val near = Location2(55.7565, 37.6180, 300f)
                        DataState(SecurityData(checked(*listOfNotNull(read.toCellRecord()).map { it to near }.toTypedArray()), read))
                    }
                }
            }
        })
        if (koin.getOrNull<CellMarkRepository>() == null) loadKoinModules(module {
            single<CellMarkRepository> {
                object : CellMarkRepository {
                    override fun checkMark(cellRecord: CellRecord, location: SimpleLocation) = Completable.complete()
                    override fun observeCellData() = Observable.never<app.cell3.CheckLimit>()
                    override fun observeCellsFor(cellRecord: CellRecord) = Observable.never<DataState<app.cell3.CellLocationInfo>>()
                    override fun findCellLocations(cellId: CellId) = Single.just(emptyList<SimpleLocation>())
                    override fun listNetworks() = Single.just(emptyList<app.cell3.CellLocationInfo>())
                }
            }
        })
    }
}

/*
 * Checks that once a limit of ten is reached, new cells are no longer checked or saved. Each newly
 * scanned cell is checked on the servers and saved until ten are saved. After that a new cell gets
 * an Idle outcome and nothing is stored. Koin is overridden with a cell feed the test drives,
 * granted permissions and a fixed location. The outcome from CellStateProvider therefore depends
 * only on the pushed cell and the saved count.
 */
package app.checks

import app.authorization.AuthorizationResult
import app.cell3.CellCheckOutcome
import app.geo.Location2
import app.location3.LocationUpdate
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import app.time.Timestamp
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import celldata.CellDataInteractor
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import cellnetwork.NetworkError
import cellservers.CellLocationServers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import permission.AndroidPermission
import sim.SimCardRepository
import start.StandInServers
import userlocation.ScanSettings

/** J8: the free build checks cells remotely until the saved cells reach its limit. */
@RunWith(RobolectricTestRunner::class)
class CheckLimitTest {
    private lateinit var servers: CellLocationServers
    private val koin get() = KoinContextHandler.get()

    @Before
    fun setUp() {
        // The cell servers are started before each test and stopped in tearDown ahead of Koin.
        servers = StandInServers.start()
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /**
     * All test cells share MCC 250, MNC 1 and LAC 7840 and differ only in cid, so each new cid
     * counts as a new cell.
     */
    private fun cell(cid: Int) = CellRecord.create(RadioType.GSM, CellId(RadioType.GSM, 250, 1, 7840, cid).toFields())

    /** The cell the scan sees the phone registered on; the permissions are granted and there is a fix. */
    private val registered = BehaviorSubject.create<CellNetworkResult>()

    private fun scanOutcome(cell: CellRecord): CellCheckOutcome {
        // Pushing a Success onto the subject makes that cell the scan's current one, and a
        // BehaviorSubject also replays it to later subscribers.
        registered.onNext(CellNetworkResult.Success(NetworkError.Missing, listOf(CellResult.RegisteredCell(cell, true))))
        // States still loading or without data are skipped, so the first finished outcome is
        // returned.
        return koin.get<CellStateProvider>().observeState()
            .filter { it.data != null && !it.isLoading }.blockingFirst().data!!.cellCheckResult
    }

    @Test
    fun atTheFreeLimitNewCellsAreNotCheckedRemotely() {
        // override = true replaces the app's own bindings for these three types and keeps all
        // other bindings.
        loadKoinModules(module(override = true) {
            single<CellDataInteractor> { RegisteredCell(registered) }
            single<SimCardRepository> { GrantedPermissions }
            single<ScanSettings> { FixedLocation }
        })
        // The limit is read before any cell is saved: ten checks.
        assertEquals(CheckLimit.LimitedChecks(10), koin.get<CheckLimitProvider>().limit)
        // Nine cells are checked through the repository directly, and blockingLast waits for each
        // check to finish, which leaves one slot free.
        val repository = koin.get<CellMarkRepository>()
        (1..9).forEach { repository.observeCellsFor(cell(it)).blockingLast() }

        // The tenth cell is still checked, and the saved cells reach the limit.
        assertEquals(CellCheckOutcome.Success::class, scanOutcome(cell(10))::class)
        // This is app.cell3.CheckLimit, which holds used and allowed counts, not the one-argument
        // CheckLimit of this package; here ten of ten are used.
        assertEquals(app.cell3.CheckLimit.LimitedChecks(10, 10), repository.observeCellData().blockingFirst())

        // An eleventh is neither checked nor saved.
        assertEquals(CellCheckOutcome.Idle, scanOutcome(cell(11)))
        // The count stays at ten, so the eleventh cell was not saved.
        assertEquals(10, repository.listNetworks().blockingGet().size)
    }

    /**
     * Only observeCellNetworkUpdates is used here, and the other members throw so that any other
     * use fails the test.
     */
    private class RegisteredCell(private val results: Observable<CellNetworkResult>) : CellDataInteractor {
        override fun observeCellNetworkUpdates() = results
        override fun getSelectedSimCard() = throw UnsupportedOperationException()
        override fun observeSimCards() = throw UnsupportedOperationException()
        override fun saveSelectedSimCard(simCard: app.telephony.sim.SimCard) = throw UnsupportedOperationException()
        override fun refreshCellInfo() = throw UnsupportedOperationException()
    }

    private object GrantedPermissions : SimCardRepository {
        /**
         * Every permission is reported as granted, and requesting one returns the same answer.
         */
        override fun observePermission(permissionChecker: AndroidPermission): Observable<AuthorizationResult> =
            Observable.just(AuthorizationResult.Granted(permissionChecker.toString()))
        override fun requestPermission(permissionChecker: AndroidPermission) = observePermission(permissionChecker)
        override fun getAllSimCards() = throw UnsupportedOperationException()
    }

    private object FixedLocation : ScanSettings {
        private val location = Location2(55.75, 37.61, 10f)
        override fun userLocation(): Observable<Location2> = Observable.just(location)
        override fun observeLocation(): Observable<LocationUpdate> = Observable.just(LocationUpdate.Success(location, Timestamp()))
    }
}

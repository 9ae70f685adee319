package app.tracking

import app.cell3.CellLocationInfo
import app.geo.SimpleLocation
import app.mark.repo.CellMarkRepository
import cell.CellNetworkType
import cell.info.CellId
import cell.info.CellRecord
import celldata.CellDataInteractor
import cellnetwork.CellNetworkResult
import engine.CellReads
import engine.GrantedPermissions
import engine.awaitMain
import engine.cell
import engine.fix
import engine.koinGet
import engine.load
import engine.locationManager
import engine.networkFields
import engine.read
import engine.settle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sim.PermissionRepository

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    private val reads = PublishSubject.create<CellNetworkResult>()
    private val saved = mutableListOf<Pair<CellId, SimpleLocation>>()
    private lateinit var tracker: LocationTracker

    /** Test double of the data layer's repository: it records each detection point saved. */
    private val marks = object : CellMarkRepository {
        override fun checkMark(cellRecord: CellRecord, location: SimpleLocation) =
            Completable.fromAction { saved += cellRecord.cellId to location }
        override fun observeCellData() = Observable.never<app.cell3.CheckLimit>()
        override fun observeCellsFor(cellRecord: CellRecord) = Observable.never<app.state.DataState<CellLocationInfo>>()
        override fun findCellLocations(cellId: CellId) = Single.never<List<SimpleLocation>>()
        override fun listNetworks() = Single.never<List<CellLocationInfo>>()
    }

    @Before
    fun start() {
        load(module {
            single<PermissionRepository> { GrantedPermissions() }
            single<CellDataInteractor> { CellReads(reads) }
            single<CellMarkRepository> { marks }
        })
        tracker = koinGet()
    }

    @After
    fun tearDown() = stopKoin()

    private fun register(record: CellRecord) {
        reads.onNext(read(networkFields(CellNetworkType.NETWORK_TYPE_LTE, false, "MTS", "MTS"), record))
        awaitMain { tracker.state.currentRegisteredCell == record }
    }

    private fun moveTo(lat: Double, lon: Double, accuracy: Float = 10f) {
        val at = fix(lat, lon, accuracy)
        shadowOf(locationManager).simulateLocation(at)
        awaitMain { tracker.state.currentUserLocation == SimpleLocation(lat, lon, accuracy) }
        settle()
    }

    @Test
    fun newRegisteredCellWithGoodFixSavesADetectionPoint() {
        register(cell(1))
        moveTo(55.75, 37.62)
        assertEquals(listOf(cell(1).cellId to SimpleLocation(55.75, 37.62, 10f)), saved)
    }

    @Test
    fun detectionIsSavedOnlyForAGoodFixANewCellOrMovingFarEnough() {
        register(cell(1))
        moveTo(55.75, 37.62, accuracy = 80f) // too inaccurate
        assertEquals(0, saved.size)
        moveTo(55.75, 37.62)
        assertEquals(1, saved.size)
        moveTo(55.7505, 37.62) // about 56 m: near
        assertEquals(1, saved.size)
        moveTo(55.752, 37.62) // about 220 m: far enough
        assertEquals(2, saved.size)
        register(cell(2)) // a new cell, same place
        assertEquals(listOf(cell(1).cellId, cell(1).cellId, cell(2).cellId), saved.map { it.first })
    }
}

package app.tracking

import app.geo.SimpleLocation
import app.mark.repo.CellMarkRepository
import cell.CellNetworkType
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
    private lateinit var tracker: LocationTracker

    /** The detection points the app's repository holds for a cell. */
    private fun saved(record: CellRecord) = koinGet<CellMarkRepository>().findCellLocations(record.cellId).blockingGet()

    @Before
    fun start() {
        load(module {
            single<PermissionRepository> { GrantedPermissions() }
            single<CellDataInteractor> { CellReads(reads) }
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
        assertEquals(listOf(SimpleLocation(55.75, 37.62, 10f)), saved(cell(1)))
    }

    @Test
    fun detectionIsSavedOnlyForAGoodFixANewCellOrMovingFarEnough() {
        register(cell(1))
        moveTo(55.75, 37.62, accuracy = 80f) // too inaccurate
        assertEquals(0, saved(cell(1)).size)
        moveTo(55.75, 37.62)
        assertEquals(1, saved(cell(1)).size)
        moveTo(55.7505, 37.62) // about 56 m: near
        assertEquals(1, saved(cell(1)).size)
        moveTo(55.752, 37.62) // about 220 m: far enough
        assertEquals(2, saved(cell(1)).size)
        register(cell(2)) // a new cell, same place
        settle()
        assertEquals(listOf(SimpleLocation(55.752, 37.62, 10f)), saved(cell(2)))
    }
}

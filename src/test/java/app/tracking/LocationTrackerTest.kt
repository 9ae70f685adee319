/*
 * Tests when LocationTracker saves a detection point, a location where a registered cell was seen,
 * into CellMarkRepository. register() puts the phone on one registered GSM cell and waits until
 * the tracker holds it, and moveTo() sends a fix, waits for the tracker to hold exactly that
 * location, then settles so any save can finish. The tests then read the saved points for the cell
 * straight from the repository. Between them, they pin down the rules the saving follows: a fix
 * must be accurate enough, and a new point needs either a new cell or a move far enough from the
 * last one.
 */
package app.tracking

import app.geo.SimpleLocation
import app.mark.repo.CellMarkRepository
import cell.info.CellId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.telephony.TelephonyManager
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import org.robolectric.Robolectric
import start.StandInServers
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Phone

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    /**
     * Resolved in start(), after permissions are granted, so it is built with them in place.
     */
    private lateinit var tracker: LocationTracker

    /** The detection points the app's repository holds for a cell. */
    private fun saved(cell: CellId) = KoinContextHandler.get().get<CellMarkRepository>().findCellLocations(cell).blockingGet()

    @Before
    fun start() {
        Phone.grantPermissions()
        tracker = KoinContextHandler.get().get()
    }

    /**
     * Stopping Koin drops the tracker and repository, so the next test begins with nothing saved.
     */
    @After
    fun tearDown() = stopKoin()

    /** The phone registers on a GSM cell; returns its id once the tracker has it. */
    private fun register(cid: Int): CellId {
        Phone.setCells(listOf(Phone.gsm(cid, registered = true)))
        // The returned id is the tracker's own, which includes every field it holds, not just the
        // cid.
        Phone.awaitMain { tracker.state.currentRegisteredCell?.cellId?.cid == cid }
        return tracker.state.currentRegisteredCell!!.cellId
    }

    private fun moveTo(lat: Double, lon: Double, accuracy: Float = 10f) {
        Phone.fix(lat, lon, accuracy)
        // Equality with SimpleLocation means latitude, longitude and accuracy must all match
        // before the wait ends.
        Phone.awaitMain { tracker.state.currentUserLocation == SimpleLocation(lat, lon, accuracy) }
        // settle lets the tracker act on the fix before the repository is read.
        Phone.settle()
    }

    @Test
    fun newRegisteredCellWithGoodFixSavesADetectionPoint() {
        val cell = register(1)
        moveTo(55.75, 37.62)
        // A registered cell plus an accurate 10 m fix is enough for the first point.
        assertEquals(listOf(SimpleLocation(55.75, 37.62, 10f)), saved(cell))
    }

    @Test
    fun detectionIsSavedOnlyForAGoodFixANewCellOrMovingFarEnough() {
        val first = register(1)
        // An accuracy of 80 m is rejected, while 10 m is accepted.
        moveTo(55.75, 37.62, accuracy = 80f) // too inaccurate
        assertEquals(0, saved(first).size)
        moveTo(55.75, 37.62)
        assertEquals(1, saved(first).size)
        // 0.0005 degrees of latitude is about 111 km × 0.0005 ≈ 56 m.
        moveTo(55.7505, 37.62) // about 56 m: near
        assertEquals(1, saved(first).size)
        // 0.002 degrees of latitude is about 222 m from the saved point, so the cut-off lies
        // somewhere between 56 m and 222 m.
        moveTo(55.752, 37.62) // about 220 m: far enough
        assertEquals(2, saved(first).size)
        val second = register(2) // a new cell, same place
        Phone.settle()
        // The new cell gets a point at the current location, even without a move.
        assertEquals(listOf(SimpleLocation(55.752, 37.62, 10f)), saved(second))
    }

    @Test
    fun oneFixAtANewPlaceSavesOneDetectionPointThoughTheScanScreenObservesLocationToo() {
        // Servers are needed here because the main screen looks the known cell up once it is open.
        val servers = StandInServers.start()
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, false, simOperator = "MTS", networkOperator = "MTS")
        Phone.switchLocation(true)
        // The scan screen is opened so that it observes location alongside the tracker.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.setCells(listOf(Phone.knownCell()))
        Phone.awaitMain { tracker.state.currentRegisteredCell != null }
        val cell = tracker.state.currentRegisteredCell!!.cellId
        moveTo(55.75, 37.62)
        // The second place is about 1.7 km north and about 0.13 km west of the first, well past
        // the move the tracker needs.
        moveTo(55.765, 37.618)
        val points = saved(cell)
        servers.stop()
        // Two fixes give exactly two points, so the screen's own location updates must not add
        // extra ones.
        assertEquals(listOf(SimpleLocation(55.75, 37.62, 10f), SimpleLocation(55.765, 37.618, 10f)), points)
    }
}

/*
 * Tests the map side of MainActivity. scan sets up a GSM phone with the known cell and one other,
 * builds the activity, and waits until StandInServers have located the nearest cell. showOnTheMap
 * then clicks the scan screen's map row and waits for that screen to be hidden. Checks read what
 * was drawn from the GoogleMap that the MapView hands back, and read the details sheet's rows from
 * its RecyclerView.
 */
package map.view

import android.telephony.TelephonyManager
import app.geo.Location2
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import hull.ConvexHull
import hull.Point
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Phone
import start.Phone.awaitMain
import start.ScanScreen
import start.StandInServers

@RunWith(RobolectricTestRunner::class)
class CellMapTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own servers here, and
     * tearDown stops them.
     */
    private val servers = StandInServers.start()

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /**
     * getMapAsync delivers its callback through the main looper, so awaitMain idles the looper
     * until the map has been handed back.
     */
    private fun MainActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        awaitMain { map != null }
        return map!!
    }

    private fun MainActivity.details() = findViewById<RecyclerView>(cellDetailsResources.R.id.recyclerView)

    private fun scan(): MainActivity {
        Phone.grantPermissions()
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, false, simOperator = "MTS", networkOperator = "MTS")
        Phone.setCells(listOf(Phone.knownCell(), Phone.gsm(1)))
        Phone.switchLocation(true)
        // The fix is 0.001 degrees east of redSquare. It is fed until the distance row names the
        // nearest cell, which means the servers have located it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
            ScanScreen.await(main, { Phone.fix(Phone.redSquare.lat, Phone.redSquare.lon + 0.001) }) { rows ->
                rows.any { it.startsWith("Distance to the cell | The nearest") }
            }
        }
    }

    /** Moves the map far away (as a user's pan would), so a later camera move shows. */
    private fun GoogleMap.panToBerlin() = moveCamera(CameraUpdateFactory.newLatLng(LatLng(52.5, 13.4)))

    /**
     * The map is fetched before the click. settle then lets the drawing that the switch started
     * finish before the caller checks it.
     */
    private fun MainActivity.showOnTheMap(): GoogleMap = map().also {
        ScanScreen.click(this, "Show on the map")
        awaitMain { findViewById<View>(R.id.scan_screen).visibility == View.GONE }
        Phone.settle()
    }

    @Test
    fun aLocatedCellIsDrawnWithItsDetectionsAndTheCameraMovesToItIsSavedAndRestored() {
        val main = scan()
        val map = main.showOnTheMap()
        val cell = LatLng(55.75582504272461, 37.6172981262207)
        val user = LatLng(Phone.redSquare.lat, Phone.redSquare.lon + 0.001)
        val walked = LatLng(Phone.redSquare.lat + 0.002, Phone.redSquare.lon + 0.001)
        // A fix further north adds a second detection point. The detection area's polygon must
        // then hold exactly the two places the phone was.
        awaitMain({ Phone.fix(walked.latitude, walked.longitude) }) { map.polygons.singleOrNull()?.options?.points?.toSet() == setOf(user, walked) }
        assertEquals(listOf(cell to "GSM"), map.markers.map { it.options.position to it.options.title })
        // The selected cell's circle (the servers' accuracy), then its detection points where the phone was, each joined to the cell.
        assertEquals(cell to 350.0, map.circles.first().options.center to map.circles.first().options.radius)
        assertEquals(setOf(user, walked), map.circles.drop(1).map { it.options.center }.toSet())
        // Each polyline runs from a detection point at index 0 to the cell at index 1.
        assertEquals(setOf(user, walked), map.polylines.map { it.options.points.also { assertEquals(cell, it[1]) }[0] }.toSet())
        // After showing the map, the camera is centred on the located cell.
        assertEquals(cell, map.cameraPosition.target)

        // Back returns from the map to the scan screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.scan_screen).visibility)
        map.panToBerlin()
        Phone.settle()
        // A new activity reads the saved camera. Matching the panned position shows the camera was
        // saved after the pan and restored. This is why settle runs first.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().map()
        awaitMain { again.cameraPosition == map.cameraPosition }
    }

    @Test
    fun aMapWhoseViewWasBuiltAgainStillDrawsTheCells() {
        val main = scan()
        val fragments = main.supportFragmentManager
        val mapFragment = fragments.findFragmentById(R.id.map_container)!!
        // Detaching and then attaching rebuilds the fragment's view, so the map has to draw its
        // cells into the new view.
        fragments.beginTransaction().detach(mapFragment).commitNow()
        fragments.beginTransaction().attach(mapFragment).commitNow()
        val map = main.showOnTheMap()
        awaitMain { map.markers.isNotEmpty() }
    }

    @Test
    fun theDetectionAreaKeepsEachCornerOfPointsSharingALatitude() {
        // Three points share latitude 55.0, at longitudes 37.0, 37.1 and 37.2. The hull keeps both
        // ends and the point at 55.1, 37.1, and drops the middle point on the shared line. Point's
        // x is the latitude and y the longitude.
        val points = listOf(55.0 to 37.1, 55.0 to 37.0, 55.0 to 37.2, 55.1 to 37.1).map { Point(Location2(it.first, it.second, 10f)) }
        assertEquals(
            setOf(55.0 to 37.0, 55.1 to 37.1, 55.0 to 37.2),
            ConvexHull().convexHull(points.toTypedArray()).map { it.x to it.y }.toSet(),
        )
    }

    @Test
    fun theSheetListsTheSelectedCellOrAllCellsAndLocateMovesTheMap() {
        val main = scan()
        val map = main.showOnTheMap()
        val rows = ScanScreen.rows(main.details())
        // The first row is the selected cell: its type and ids, its long id, and the Locate
        // action.
        assertEquals("GSM MCC 250 MNC 1 LAC 7840 CID 20011 | 2500107840000020011 | Locate", rows.first())
        // The servers located the cell: its icon is a located registered cell's.
        val icon = ScanScreen.views(main.details()).first().findViewById<ImageView>(R.id.imgCellIcon).drawable
        // createdFromResId shows which drawable resource the icon was built from.
        assertEquals(R.drawable.cell_active_registered, shadowOf(icon).createdFromResId)
        assertTrue(rows.toString(), "MCC | Mobile country code | 250" in rows && "BSIC | Base station identity code | 20" in rows)
        // The address row appears exactly once, and the sheet ends with the Show all cells action.
        assertTrue(rows.toString(), rows.count { it == "Address | Red Square, Moscow" } == 1 && rows.last() == "Show all cells")

        ScanScreen.click(main.details(), "Show all cells")
        // Once all cells are listed, the last row becomes Close.
        awaitMain { ScanScreen.rows(main.details()).last() == "Close" }
        // Panning away first ensures that only Locate can bring the camera back to the cell.
        map.panToBerlin()
        ScanScreen.click(main.details(), "Locate")
        awaitMain { map.cameraPosition.target == LatLng(55.75582504272461, 37.6172981262207) }
    }
}

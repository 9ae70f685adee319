/*
 * Tests the progress panel on the main screen during a scan. scan() grants permissions, sets the
 * network type and roaming, gives the phone the known cell plus one GSM neighbour, and opens
 * MainActivity. awaitChecks then sends location fixes near Phone.redSquare until the count of
 * passed checks reads as expected. The tests read the red bar, the probability text, the station
 * counter and its bar, and in the second test a CellMarksPresenter built by hand, which reports
 * ScanState through a callback.
 */
package app.scanprogress

import android.telephony.TelephonyManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cells.CellsStore
import com.lorletia.eaglesecurity_free.activity.SubscriptionActivity
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import news.feed.MarkStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Phone
import start.StandInServers

@RunWith(RobolectricTestRunner::class)
class ScanProgressTest {
    /**
     * Started for each test instance, so the known cell can be looked up, and stopped in tearDown.
     */
    private val servers = StandInServers.start()
    /**
     * A getter, so it always reads the Koin graph running at that moment rather than one captured
     * before the app started.
     */
    private val koin get() = KoinContextHandler.get()

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /** The phone sees the known serving cell and one neighbour on a [type] network at Red Square; the main screen shows the progress. */
    private fun scan(type: Int, roaming: Boolean): FragmentActivity {
        Phone.grantPermissions()
        Phone.setNetwork(type, roaming, simOperator = "MTS", networkOperator = "MTS")
        // Two cells: the known one and a neighbour with CID 1, which gives the station counter
        // more than one cell to count.
        Phone.setCells(listOf(Phone.knownCell(), Phone.gsm(1)))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits until the app_count text equals shown, passing a fix 0.001 degrees east of
     * Phone.redSquare so the location-based marks can run.
     */
    private fun awaitChecks(activity: FragmentActivity, shown: String) =
        Phone.awaitMain({ Phone.fix(Phone.redSquare.lat, Phone.redSquare.lon + 0.001) }) { activity.text(R.id.app_count) == shown }

    @Test
    fun progressShowsOkAndFailedChecksAndStationsAgainstTheLimitWhoseCountOpensTheOffer() {
        val activity = scan(TelephonyManager.NETWORK_TYPE_GSM, roaming = true)
        // Six marks: network type (GSM) and roaming fail, the other four pass.
        awaitChecks(activity, "4/6")
        // The red bar is awaited on its own because its progress can be updated after the count
        // text.
        Phone.awaitMain { activity.findViewById<ProgressBar>(R.id.progress_bar_red).progress == 6 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_bar_red).visibility)
        assertEquals("15%", activity.text(R.id.probability))
        // The free build: the stations found against its limit of 10.
        Phone.awaitMain { activity.text(R.id.station_count) == "${koin.get<CellsStore>().state.cellInfoList.size}/10" }
        assertEquals(10, activity.findViewById<ProgressBar>(R.id.progressbar_stations).max)

        activity.findViewById<View>(R.id.station_count).performClick()
        // Tapping the station counter opens the subscription screen.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun withEveryCheckPassedTheRedBarStaysHiddenAndAllChecksCountAsSafe() {
        val activity = scan(TelephonyManager.NETWORK_TYPE_LTE, roaming = false)
        // LTE without roaming leaves none of the six marks failing.
        awaitChecks(activity, "6/6")
        val red = activity.findViewById<ProgressBar>(R.id.progress_bar_red)
        // INVISIBLE rather than GONE, so the red bar keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, red.visibility)
        assertEquals(0, red.progress)

        var shown: ScanState? = null
        // The presenter reads the same MarkStore the screen uses, and its callback stores each
        // ScanState it publishes.
        CellMarksPresenter(activity, koin.get<MarkStore>(), { shown = it }, koin.get(), koin.get())
        Phone.awaitMain { shown != null }
        // With every check passed, all six count as safe.
        assertEquals(6, shown!!.safeChecksNumber)
    }
}

package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.celldata.CellDataInteractor
import app.tracking.SimCardSelector
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import cellnetwork.NetworkError
import com.lorletia.eaglesecurity_free.activity.SplashActivity
import com.lorletia.eaglesecurity_unlim.R
import app.cell3.CellCheckResult
import app.mark.repo.CellMarkRepository
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

/**
 * The start command (README): launches the app under Robolectric from its manifest, the way
 * the launcher does, and prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        val main = open(shadowOf(splash).nextStartedActivity)
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_about))
        open(shadowOf(main).nextStartedActivity)
        checkCells()
        EngineTry.run()
        cells()
        scanService()
    }

    /** J14: the scan service started from its row, its notification, and Stop. */
    private fun scanService() = ScanServiceTry.run()

    /**
     * J6-J8: a known and an unknown cell checked against the stand-in servers (stubs/cellservers),
     * saved in the local database and read back from it, with the free check limit.
     */
    private fun checkCells() {
        val servers = StandInServers.start()
        println("== Cell checks, servers at ${servers.baseUrl}")
        val cells = KoinContextHandler.get().get<CellMarkRepository>()
        listOf(20011, 99999).forEach { cid ->
            val cell = CellRecord.create(RadioType.GSM, CellId(RadioType.GSM, 250, 1, 7840, cid).toFields())
            println("  checked ${cell.cellId}:")
            cells.observeCellsFor(cell).blockingLast().data!!.cellCheckResults.forEach { result ->
                val answer = (result as? CellCheckResult.CellApproved)?.cellWithLocation?.location
                println("    ${result.locationSource}: ${answer?.let { "approved at ${it.location}, ${it.address}" } ?: "not found"}")
            }
        }
        println("  read back from the database:")
        cells.listNetworks().blockingGet().forEach { info ->
            println("    ${info.cell.cellId}: approved by ${info.approvedLocations.map { "${it.locationSource} at ${it.location}" }}, " +
                "not found in ${info.notFoundResults.map { it.locationSource }}")
        }
        println("  check limit: ${cells.observeCellData().blockingFirst()}")
        servers.stop()
    }

    /**
     * Cell collection and SIM cards: the cells that TelephonyManager reports for the selected SIM,
     * as CellRecords from the app's CellDataInteractor, and the SIM list and selection of its
     * SimCardSelector.
     */
    private fun cells() {
        Phone.grantPermissions()
        Phone.joinPartsNotYetInTheApp()
        Phone.setSims(Phone.sim(1, 0, "Home"), Phone.sim(2, 1, "Travel"))
        Phone.setCells()
        Phone.managerFor(1, "Home net")
        Phone.managerFor(2, "Travel net")
        val koin = KoinContextHandler.get()
        val interactor = koin.get<CellDataInteractor>()
        val selector = koin.get<SimCardSelector>()
        fun showCells() = interactor.observeCellNetworkUpdates().blockingFirst().let { result ->
            println("  network: ${(result.networkError as? NetworkError.Present)?.networkData ?: result.networkError}")
            (result as? CellNetworkResult.Success)?.cells?.forEach { cell ->
                println("  ${(cell as? CellResult.RegisteredCell)?.let { "${it.record} registered=${it.status}" } ?: cell}")
            }
        }
        fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        println("== Cells (no SIM chosen yet)")
        showCells()
        settle()
        println("== SIMs: ${selector.state.simCards}, selected: ${selector.state.selectedSimCard}")
        selector.accept(SimCardSelector.GalsaVioAction.UpdateSelectedSim(selector.state.simCards.last()))
        settle()
        println("== Selected: ${selector.state.selectedSimCard}, saved: ${interactor.getSelectedSimCard().blockingGet()}")
        println("== Cells of the selected SIM")
        showCells()
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        show(activity)
        return activity
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        print(activity.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}

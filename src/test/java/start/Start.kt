/*
 * One Robolectric test method walks through the whole app in a fixed order and prints what each
 * screen shows instead of asserting; only ScanScreen's waits can fail it. It sets up the phone
 * through Phone, opens SplashActivity, and runs 1.3 seconds of main-looper time. It then opens the
 * activity the splash started and, from its menu, the About screen. After that come the steps for
 * cell checks, the engine, cells and SIMs, the scan service, the scan screen, the map, the free
 * limit and the remaining parts. The steps share the Koin graph, the database and the Phone state,
 * so each one starts from what the earlier ones left.
 */
package start

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import celldata.CellDataInteractor
import app.tracking.SimCardSelector
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import cellnetwork.NetworkError
import com.lorletia.eaglesecurity_free.activity.SplashActivity
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import org.robolectric.shadows.ShadowAlertDialog
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService
import com.lorletia.eaglesecurity_unlim.R
import app.cell3.CellCheckResult
import app.cell3.CheckLimit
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
    /**
     * The order counts. The cells saved by checkCells count toward freeLimit's check limit. The
     * scan-service steps turn location back on after EngineTry. RemainingParts restarts the app,
     * so it runs last.
     */
    @Test
    fun start() {
        // The phone as the app finds it: permissions granted, two SIMs, a cell of each radio type.
        Phone.grantPermissions()
        Phone.setSims(Phone.sim(1, 0, "Home"), Phone.sim(2, 1, "Travel"))
        Phone.setCells()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        // This moves the paused main looper's clock 1.3 seconds ahead, so delayed posts that fall
        // due in that time run. After that, nextStartedActivity holds what the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        val main = open(shadowOf(splash).nextStartedActivity)
        // The menu item is passed straight to onOptionsItemSelected, so no menu is inflated or
        // shown.
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_about))
        open(shadowOf(main).nextStartedActivity)
        checkCells()
        EngineTry.run()
        cells()
        scanService()
        scanScreen()
        mapAndDetails()
        freeLimit()
        remainingParts()
    }

    /**
     * J8: the saved cells checked up to the free limit; a new registered cell is then not checked,
     * and the scan screen offers the unlimited version under the Cell ID mark and at its station count.
     */
    private fun freeLimit() {
        val servers = StandInServers.start()
        val cells = KoinContextHandler.get().get<CellMarkRepository>()
        // The sequence is lazy, so the check count is read again before each new cid. With 2 of 5
        // checks used, cids 30001 to 30003 are checked and the loop stops, as long as each check
        // adds one. The cast fails unless observeCellData reports LimitedChecks.
        generateSequence(30001) { it + 1 }.takeWhile { (cells.observeCellData().blockingFirst() as CheckLimit.LimitedChecks).run { cellsCheckedCount < cellsChecksLimit } }
            .forEach { cells.observeCellsFor(CellRecord.create(RadioType.GSM, CellId(RadioType.GSM, 250, 1, 7840, it).toFields())).blockingLast() }
        println("== Free limit reached: ${cells.observeCellData().blockingFirst()}")
        // The new cell is the registered one, so the scan screen tries to check it once the limit
        // has been reached.
        Phone.setCells(listOf(Phone.gsm(40001, registered = true)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScanScreen.await(main, { Phone.fix(55.75, 37.61) }) { "Buy unlimited" in it }
            .dropWhile { !it.startsWith("Cell ID") }.take(3).forEach { println("  $it") }
        main.findViewById<TextView>(R.id.station_count).run { performClick(); println("  stations $text, tapped: opens ${shadowOf(main).nextStartedActivity.component?.shortClassName}") }
        println("  the new cell saved: ${cells.listNetworks().blockingGet().any { it.cell.cellId.cid == 40001 }}")
        servers.stop()
    }

    /**
     * J15-J17: the scan progress above the list, then a cell shown on the map from its row: what
     * the map stand-in has drawn, its camera, and the details sheet's rows.
     */
    private fun mapAndDetails() {
        val servers = StandInServers.start()
        // One known cell and the unknown gsm(1), so the list has a cell with a location to show on
        // the map.
        Phone.setCells(listOf(Phone.knownCell(), Phone.gsm(1)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fix is fed on every pass until the distance row appears, which needs both a location
        // and the cell's position.
        ScanScreen.await(main, { Phone.fix(55.75, 37.61) }) { rows -> rows.any { it.startsWith("Distance to the cell | The nearest") } }
        println("== Scan progress: ${listOf(R.id.probability, R.id.app_count, R.id.station_count).map { main.findViewById<TextView>(it).text }}")
        ScanScreen.click(main, "Show on the map")
        // The first settle lets the map open. The second lets getMapAsync deliver its callback,
        // and map!! fails if it has not.
        Phone.settle()
        var map: com.google.android.gms.maps.GoogleMap? = null
        main.findViewById<com.google.android.gms.maps.MapView>(R.id.mapView).getMapAsync { map = it }
        Phone.settle()
        map!!.run {
            println("== Map: markers ${markers.map { "${it.options.title} at ${it.options.position}" }}")
            println("  circles ${circles.map { "${it.options.radius} m at ${it.options.center}" }}")
            println("  lines ${polylines.map { it.options.points }}, polygons ${polygons.map { it.options.points }}; camera $cameraPosition")
        }
        println("== Details sheet")
        // The details sheet's list has its id in the separate cellDetailsResources module, and
        // ScanScreen reads it the same way as the scan list.
        ScanScreen.rows(main.findViewById(cellDetailsResources.R.id.recyclerView)).forEach { println("  ${it.replace("\n", " / ")}") }
        servers.stop()
    }

    /** J14: the scan service started from its row, its notification, and Stop. */
    private fun scanService() = ScanServiceTry.run()

    /** The cards, legacy migration, feedback and FAQ, installed apps, analytics (start/RemainingParts.kt). */
    private fun remainingParts() = RemainingParts.run()

    /**
     * J3, J13 and the scan service row (J14): MainActivity's list from the stores' state (the SIMs
     * and cells set above, a fix set through LocationManager), the service run and stopped from its
     * row through the confirm dialog, and a SIM chosen in the SIM row's dialog.
     */
    private fun scanScreen() {
        val servers = StandInServers.start()
        Phone.switchLocation(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun rows(title: String, done: (List<String>) -> Boolean) {
            println("== Scan screen: $title")
            ScanScreen.await(main, { Phone.fix(55.75, 37.61) }, done).forEach { println("  ${it.replace("\n", " / ")}") }
        }
        // The latest dialog is noted before the click, so the wait below ends only when a new
        // dialog is shown. A negative which is a DialogInterface button constant; zero or more is
        // an item index. For example, answer("Change", 0) clicks the first SIM in the list.
        fun answer(button: String, which: Int) {
            val before = ShadowAlertDialog.getLatestAlertDialog()
            ScanScreen.click(main, button)
            Phone.awaitMain { ShadowAlertDialog.getLatestAlertDialog() != before }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            println("== $button: dialog \"${shadowOf(dialog).title}\" ${if (which < 0) "" else shadowOf(dialog).items.toList()}")
            if (which < 0) dialog.getButton(which).performClick() else shadowOf(dialog).clickOnItem(which)
            Phone.settle()
        }
        val cells = KoinContextHandler.get().get<CellDataInteractor>()
        cells.refreshCellInfo() // the next cell read (the app reads on its own every 30 s), the selected SIM's
        rows("the stores' state") { rows -> rows.any { it.startsWith("Distance to the cell |") } && "Network operator name | Travel net" in rows }
        answer("Run", AlertDialog.BUTTON_POSITIVE)
        // nextStartedService consumes the recorded intent, so the service is built exactly once
        // from it.
        val started = shadowOf(main.application).nextStartedService
        val service = Robolectric.buildService(ScanNetworkForegroundService::class.java, started).create()
        rows("${started.component?.shortClassName} started") { "Turn notifications off" in it }
        answer("Stop", AlertDialog.BUTTON_POSITIVE)
        println("  stopped: ${shadowOf(main.application).nextStoppedService?.component?.shortClassName}")
        // The service is destroyed by hand after Stop, since the recorded stop does not end the
        // service built above.
        service.destroy()
        answer("Change", 0)
        // Asks for a fresh read, so the operator row shows the newly chosen SIM's network without
        // waiting for the app's own next read.
        cells.refreshCellInfo()
        rows("the first SIM chosen") { "SIM 1 Home | Change" in it && "The scan service is not running | Run" in it && "Network operator name | Home net" in it }
        servers.stop()
    }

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
            // blockingLast waits for the check to complete and takes its final state; data!! fails
            // if that state has no data.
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
        Phone.setSims(Phone.sim(1, 0, "Home"), Phone.sim(2, 1, "Travel"))
        Phone.setCells()
        Phone.managerFor(1, "Home net")
        Phone.managerFor(2, "Travel net")
        val koin = KoinContextHandler.get()
        val interactor = koin.get<CellDataInteractor>()
        val selector = koin.get<SimCardSelector>()
        // blockingFirst takes the current result only, so each call shows the cells for whichever
        // SIM is selected at that moment.
        fun showCells() = interactor.observeCellNetworkUpdates().blockingFirst().let { result ->
            println("  network: ${(result.networkError as? NetworkError.Present)?.networkData ?: result.networkError}")
            (result as? CellNetworkResult.Success)?.cells?.forEach { cell ->
                println("  ${(cell as? CellResult.RegisteredCell)?.let { "${it.record} registered=${it.status}" } ?: cell}")
            }
        }
        // Twenty passes of 50 ms give the selector's saving and the stores' io work time to post
        // back to the main looper.
        fun settle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        println("== Cells (no SIM chosen yet)")
        showCells()
        settle()
        println("== SIMs: ${selector.state.simCards}, selected: ${selector.state.selectedSimCard}")
        // Chooses the last SIM, Travel in slot 2, so the cells shown next should differ from the
        // ones read with no SIM chosen.
        selector.accept(SimCardSelector.GalsaVioAction.UpdateSelectedSim(selector.state.simCards.last()))
        settle()
        println("== Selected: ${selector.state.selectedSimCard}, saved: ${interactor.getSelectedSimCard().blockingGet()}")
        println("== Cells of the selected SIM")
        showCells()
    }

    private fun open(intent: Intent): Activity {
        // The cast is unchecked, and component!! fails for an implicit intent, because the class
        // is looked up by the component's name.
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
        // A hidden view drops its whole subtree, so only what a user would see is printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}

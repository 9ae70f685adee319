/*
 * Drives MainActivity's scan screen under Robolectric. open first sets up the phone through Phone,
 * then builds the activity. The tests read the rendered rows through ScanScreen, click rows or
 * dialog buttons, and then check the Koin singletons those clicks should reach. Every wait goes
 * through awaitMarks, ScanScreen.await or Phone.awaitMain, which idle the main looper until the
 * rows match, because the screen fills in asynchronously. stopKoin after each test clears the
 * global context that KoinContextHandler.get reads.
 */
package com.lorletia.eaglesecurity_free.activity.main

import android.app.AlertDialog
import android.content.ContextWrapper
import celldata.CellDataInteractor
import app.cells.CellsStore
import app.effects.ScanServiceFeature
import app.optional.Optional
import app.telephony.sim.SimCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService
import start.Phone
import start.Phone.awaitMain
import start.ScanScreen
import start.StandInServers

@RunWith(RobolectricTestRunner::class)
class ScanScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each pair is a SIM's display name and its network operator name, and pair index i becomes
     * subscription id i+1 in slot i. For example, "Home" to "Home net" gives SIM 1 in slot 0,
     * whose manager reports "Home net". The phone must be fully set up before buildActivity,
     * because setup runs the activity's create, start and resume.
     */
    private fun open(vararg sims: Pair<String, String>): MainActivity {
        Phone.grantPermissions()
        Phone.setSims(*sims.mapIndexed { slot, (name, _) -> Phone.sim(slot + 1, slot, name) }.toTypedArray())
        Phone.setCells()
        sims.forEachIndexed { slot, (_, network) -> Phone.managerFor(slot + 1, network) }
        Phone.switchLocation(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The newest dialog of this screen (an earlier test's screen may still post its feedback prompt). */
    private fun MainActivity.latestDialog() =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { (it.context as ContextWrapper).baseContext === this }

    /**
     * Waits until some row gives a distance to the cell, feeding a fix each round because distance
     * needs a location. done adds further conditions, and the rows it returns are the last ones
     * read.
     */
    private fun awaitMarks(main: MainActivity, done: (List<String>) -> Boolean = { true }) =
        ScanScreen.await(main, { Phone.fix(55.75, 37.61) }) { rows ->
            rows.any { it.startsWith("Distance to the cell |") } && done(rows)
        }

    @Test
    fun theListShowsTheStoresStateAndItsButtonsAndDialogAnswersReachThem() {
        val servers = StandInServers.start()
        val main = open("Home" to "Home net")
        val rows = awaitMarks(main)
        // Each expected prefix maps to the index of its first matching row. If the list is already
        // sorted, the sections appear in this order, and the -1 check shows none is missing. For
        // example, [0, 1, 2, …] passes, while a missing row gives -1 and fails both asserts.
        val sections = listOf(
            "SIM 1 Home | Change", "The scan service is not running | Run", "Cell towers", "Cell ID |",
            "LTE MCC 250 MNC 1 TAC 77 CI 1000 |", "Cell count | 4 cells seen, 1 registered", "Show all cells",
            "Distance to the cell |", "Network state", "Network | Network type UNKNOWN is not secure",
            "Operator | Not checked", "Roaming | Not roaming", "SIM network fields", "Roaming | false",
        ).map { row -> rows.indexOfFirst { it.startsWith(row) } }
        assertEquals(rows.toString(), sections.sorted(), sections)
        assertFalse(rows.toString(), -1 in sections)

        ScanScreen.click(main, "Show all cells")
        // The click only changes CellsStore state, so reading allCellListVisible from the Koin
        // singleton shows the click reached the store.
        awaitMain { KoinContextHandler.get().get<CellsStore>().state.allCellListVisible }

        ScanScreen.click(main, "Run")
        awaitMain { main.latestDialog() != null }
        assertEquals("Run the scan service?", shadowOf(main.latestDialog()).title)
        // Confirming the dialog is what starts the service. Robolectric records the intent instead
        // of running the service, which is why the next line peeks at started services.
        main.latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { shadowOf(main.application).peekNextStartedService() != null }
        val intent = shadowOf(main.application).nextStartedService
        assertEquals(ScanNetworkForegroundService::class.java.name, intent.component!!.className)
        // The system starts the service.
        val service = Robolectric.buildService(ScanNetworkForegroundService::class.java, intent).create()
        ScanScreen.await(main) { "The scan service is running\nNotifications are on | Stop" in it && "Turn notifications off" in it }
        ScanScreen.click(main, "Turn notifications off")
        ScanScreen.await(main) { "The scan service is running\nNotifications are off | Stop" in it && "Turn notifications on" in it }
        // The row text alone is not enough proof; the flag in ScanServiceFeature state shows the
        // toggle was stored.
        assertFalse(KoinContextHandler.get().get<ScanServiceFeature>().state.isNotificationsEnabled)
        service.destroy()
        servers.stop()
    }

    @Test
    fun theSimRowListsTheSimsAndTheChosenOneIsSavedAndUsed() {
        val main = open("Home" to "Home net", "Travel" to "Travel net")
        awaitMarks(main) { "SIM 1 Home | Change" in it }
        ScanScreen.click(main, "Change")
        awaitMain { main.latestDialog() != null }
        val dialog = shadowOf(main.latestDialog())
        assertEquals(listOf("SIM 1 Home", "SIM 2 Travel"), dialog.items.map { it.toString() })
        // Index 1 is the second listed SIM, "SIM 2 Travel", which is subscription 2 in slot 1.
        dialog.clickOnItem(1)
        ScanScreen.await(main) { "SIM 2 Travel | Change" in it }
        val interactor = KoinContextHandler.get().get<CellDataInteractor>()
        // The selection is read back from CellDataInteractor rather than from the screen, which
        // shows it was saved.
        assertEquals(Optional.of(SimCard(1, 2, "Travel", "Travel")), interactor.getSelectedSimCard().blockingGet())
        // The next cell read is the chosen SIM's.
        interactor.refreshCellInfo()
        // Only subscription 2's manager reports "Travel net", so this row shows that the refresh
        // read through the chosen SIM.
        awaitMarks(main) { "Network operator name | Travel net" in it }
    }
}

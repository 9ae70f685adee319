/*
 * Tests SIM choice through SimCardSelector and CellDataInteractor. The phone is given two active
 * SIMs, each with its own network operator name. The selector lists both and starts on the first
 * one; selecting the other saves it, and the interactor then reads the saved SIM and reports
 * network data from that SIM's manager. The io scheduler is swapped for an in-place one, so work
 * that would run on the io scheduler finishes before each assertion.
 */
package app.tracking

import android.os.Looper
import celldata.CellDataInteractor
import app.optional.Optional
import app.telephony.sim.SimCard
import cellfield.FieldName
import cellnetwork.NetworkError
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Phone

@RunWith(RobolectricTestRunner::class)
class SimSelectionTest {
    @Before
    fun setUp() {
        // The store's middleware subscribes on the io scheduler; here it runs in place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting the plugins gives later tests their real io scheduler back.
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun activeSimsAreListedAndTheChosenOneIsSavedAndUsedForTheCells() {
        Phone.grantPermissions()
        Phone.setSims(Phone.sim(1, 0, "Home"), Phone.sim(2, 1, "Travel"))
        // Called with no cells, so only the SIM and network data count.
        Phone.setCells()
        // Each subscription id gets its own manager with its own operator name, so the name
        // reported shows which SIM is in use.
        Phone.managerFor(1, "Home net")
        Phone.managerFor(2, "Travel net")
        val koin = KoinContextHandler.get()

        val selector = koin.get<SimCardSelector>()
        // The main looper is drained so the selector's first state has been published.
        shadowOf(Looper.getMainLooper()).idle()
        val home = SimCard(0, 1, "Home", "Home")
        val travel = SimCard(1, 2, "Travel", "Travel")
        // The first SIM is selected when nothing has been chosen yet.
        assertEquals(SimCardSelector.State(listOf(home, travel), home), selector.state)

        // GalsaVioAction.UpdateSelectedSim is the selector's action for choosing a SIM.
        selector.accept(SimCardSelector.GalsaVioAction.UpdateSelectedSim(travel))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(travel, selector.state.selectedSimCard)
        val interactor = koin.get<CellDataInteractor>()
        // The choice is read back through the interactor, so it is saved where other parts of the
        // app read it.
        assertEquals(Optional.of(travel), interactor.getSelectedSimCard().blockingGet())
        // The cast fails if no network data is present.
        val network = interactor.observeCellNetworkUpdates().blockingFirst().networkError as NetworkError.Present
        assertEquals("Travel net", network.networkData.findFieldValue(FieldName.Telephony.NetworkOperatorName))
    }
}

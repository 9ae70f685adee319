package map.view

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cells.CellsStore
import app.map.GoogleMapDelegate
import app.mark.repo.CellMarkRepository
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import formatting.MessageFormatter
import mapoverlay.MapOverlayView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import printing.PrintableFormatter
import start.Phone
import start.StandInServers

@RunWith(RobolectricTestRunner::class)
class ScratchMapTest {
    private val servers = StandInServers.start()
    private val koin get() = KoinContextHandler.get()

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    @Test
    fun scratch() {
        Phone.grantPermissions()
        Phone.joinPartsNotYetInTheApp()
        loadKoinModules(module {
            single<MessageFormatter> { PrintableFormatter(androidContext()) }
            factory<MapOverlayView> { GoogleMapDelegate(get(), get()) }
        })
        val repo = koin.get<CellMarkRepository>()
        listOf(CellId(RadioType.GSM, 250, 1, 7840, 20011), CellId(RadioType.GSM, 250, 2, 9011, 134571)).forEach {
            repo.observeCellsFor(CellRecord.create(RadioType.GSM, it.toFields())).blockingLast()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MarkMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.requireView().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        Phone.awaitMain { map != null }
        val store = koin.get<CellsStore>()
        Phone.awaitMain { store.state.cellInfoList.size == 2 }
        store.accept(CellsStore.Action.SetCellCirclesVisibility(true))
        Phone.settle()
        println("markers ${map!!.markers.map { it.options.position }} circles ${map!!.circles.map { it.options.center to it.options.radius }} camera ${map!!.cameraPosition}")
        store.accept(CellsStore.Action.SelectAndLocateCell(store.state.cells.first().cell.cellId))
        Phone.settle()
        println("markers ${map!!.markers.map { it.options.position to it.options.title }} circles ${map!!.circles.map { it.options.center to it.options.radius }} camera ${map!!.cameraPosition}")
        println("view ${fragment.requireView().width}x${fragment.requireView().height}")
    }
}

package news.feed

import app.mark.check.MarkResult.CheckStatus.Failed
import app.mark.check.MarkResult.CheckStatus.Passed
import app.mark.check.MarkResult.CheckStatus.Unchecked
import app.mark.check.MarkType
import app.mark.check.Probability.ProbabilityLevel
import cell.CellNetworkType
import celldata.CellDataInteractor
import cellnetwork.NetworkError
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
import engine.redSquare
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sim.PermissionRepository
import start.StandInServers

@RunWith(RobolectricTestRunner::class)
class MarkStoreTest {
    private val servers = StandInServers.start()

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    @Test
    fun collectedCellsAndFixGiveEachMarkItsStatusAndTheStoreItsProbability() {
        val serving = cell(20011) // known to the stand-in servers, at Red Square
        val read = read(networkFields(CellNetworkType.NETWORK_TYPE_GSM, true, "MTS", "MTS"), serving, cell(1))
        // Test doubles of the cell collection part's and the permission part's bindings.
        load(module {
            single<PermissionRepository> { GrantedPermissions() }
            single<CellDataInteractor> { CellReads(Observable.just(read)) }
        })

        val store = koinGet<MarkStore>()
        awaitMain({ shadowOf(locationManager).simulateLocation(fix(redSquare.lat, redSquare.lon + 0.001)) }) {
            store.state.markResults.any { it.mark == MarkType.CellId && it.result != Unchecked }
        }

        assertEquals(
            mapOf(
                MarkType.CellId to Passed, MarkType.CellCount to Passed, MarkType.DistanceToCell to Passed,
                MarkType.NetworkType to Failed, MarkType.NetworkOperator to Passed, MarkType.Roaming to Failed,
            ),
            store.state.markResults.associate { it.mark to it.result },
        )
        assertEquals(15, store.state.probability.percent)
        assertEquals(ProbabilityLevel.Medium, store.state.probability.level)
        assertEquals((read.networkError as NetworkError.Present).networkData, store.state.networkData)
    }
}

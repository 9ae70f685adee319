package news.feed

import app.cell3.SecurityData
import app.geo.Location2
import app.mark.check.MarkResult.CheckStatus.Failed
import app.mark.check.MarkResult.CheckStatus.Passed
import app.mark.check.MarkType
import app.mark.check.Probability.ProbabilityLevel
import app.mark.repo.CellStateProvider
import app.state.DataState
import cell.CellNetworkType
import celldata.CellDataInteractor
import engine.CellReads
import engine.GrantedPermissions
import engine.awaitMain
import engine.cell
import engine.checked
import engine.fix
import engine.koinGet
import engine.load
import engine.locationManager
import engine.networkFields
import engine.read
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

@RunWith(RobolectricTestRunner::class)
class MarkStoreTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun collectedCellsAndFixGiveEachMarkItsStatusAndTheStoreItsProbability() {
        val serving = cell(5678)
        val state = SecurityData(
            checked(serving to Location2(55.751, 37.621, 400f)),
            read(networkFields(CellNetworkType.NETWORK_TYPE_GSM, true, "MTS", "MTS"), serving, cell(5679)),
        )
        // Test doubles of the data layer's and the permission part's bindings.
        load(module {
            single<PermissionRepository> { GrantedPermissions() }
            single<CellDataInteractor> { CellReads() }
            single<CellStateProvider> { object : CellStateProvider {
                override fun observeState() = Observable.just(DataState(state))
            } }
        })

        val store = koinGet<MarkStore>()
        awaitMain({ shadowOf(locationManager).simulateLocation(fix(55.75, 37.62)) }) { store.state.markResults.isNotEmpty() }

        assertEquals(
            mapOf(
                MarkType.CellId to Passed, MarkType.CellCount to Passed, MarkType.DistanceToCell to Passed,
                MarkType.NetworkType to Failed, MarkType.NetworkOperator to Passed, MarkType.Roaming to Failed,
            ),
            store.state.markResults.associate { it.mark to it.result },
        )
        assertEquals(15, store.state.probability.percent)
        assertEquals(ProbabilityLevel.Medium, store.state.probability.level)
        assertEquals(state.cellNetworkResult.networkError.let { (it as cellnetwork.NetworkError.Present).networkData }, store.state.networkData)
    }
}

/*
 * Checks MarkStore end to end. A GSM phone in roaming carries the known cell and one other. A fix
 * is placed near redSquare, and StandInServers locate the cell. Together these give the store its
 * mark statuses, its probability and its network data.
 */
package news.feed

import android.telephony.TelephonyManager
import app.mark.check.MarkResult.CheckStatus.Failed
import app.mark.check.MarkResult.CheckStatus.Passed
import app.mark.check.MarkResult.CheckStatus.Unchecked
import app.mark.check.MarkType
import app.mark.check.Probability.ProbabilityLevel
import cellnetwork.NetworkError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Phone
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
        Phone.grantPermissions()
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, roaming = true, simOperator = "MTS", networkOperator = "MTS")
        Phone.setCells(listOf(Phone.knownCell(), Phone.gsm(1)))

        val store = KoinContextHandler.get().get<MarkStore>()
        // A fix is fed until the CellId mark leaves Unchecked, which can only happen once the
        // servers' check has answered.
        Phone.awaitMain({ Phone.fix(Phone.redSquare.lat, Phone.redSquare.lon + 0.001) }) {
            store.state.markResults.any { it.mark == MarkType.CellId && it.result != Unchecked }
        }

        assertEquals(
            mapOf(
                MarkType.CellId to Passed, MarkType.CellCount to Passed, MarkType.DistanceToCell to Passed,
                MarkType.NetworkType to Failed, MarkType.NetworkOperator to Passed, MarkType.Roaming to Failed,
            ),
            store.state.markResults.associate { it.mark to it.result },
        )
        // With NetworkType and Roaming failed, the store gives 15 points and Medium.
        assertEquals(15, store.state.probability.percent)
        assertEquals(ProbabilityLevel.Medium, store.state.probability.level)
        // The store holds the same network data that a fresh read of the cell collection gives.
        assertEquals((Phone.read().networkError as NetworkError.Present).networkData, store.state.networkData)
    }
}

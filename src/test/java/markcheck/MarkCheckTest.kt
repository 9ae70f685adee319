package markcheck

import app.cell3.CellCheckOutcome
import app.cellcheck.ConfidenceCalculator
import app.geo.Location2
import app.geo.Result
import app.location3.LocationUpdate
import app.location3.Unavailability
import app.mark.check.MarkCheckerData
import app.mark.check.MarkResult
import app.mark.check.MarkResult.CheckStatus
import app.mark.check.MarkType
import app.mark.check.Probability.ProbabilityLevel
import app.time.Timestamp
import cell.CellNetworkType
import cell.source.CellObserver
import cellnetwork.CellNetworkResult
import cellnetwork.NetworkError
import engine.cell
import engine.checked
import engine.koinGet
import engine.networkFields
import engine.read
import network.data.NetworkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkCheckTest {
    @After
    fun tearDown() = stopKoin()

    private val here = Location2(55.75, 37.62, 10f)
    private val farAway = Location2(55.80, 37.62, 400f) // about 5.6 km north

    private fun statuses(data: MarkCheckerData) =
        koinGet<CellObserver>().observeCells(data).blockingGet().associate { it.mark to it.result }

    private fun all(status: CheckStatus) = MarkType.entries.associateWith { status }

    @Test
    fun eachCheckerPassesFailsOrLeavesItsMarkUnchecked() {
        val serving = cell(1)
        val neighbour = cell(2)
        assertEquals(all(CheckStatus.Passed), statuses(MarkCheckerData(
            read(networkFields(CellNetworkType.NETWORK_TYPE_LTE, false, "MTS", "MTS"), serving, neighbour),
            LocationUpdate.Success(here, Timestamp()),
            checked(serving to Location2(55.751, 37.62, 400f), neighbour to Location2(55.749, 37.62, 400f)),
        )))

        val notFound = checked(neighbour to farAway, found = false).cellLocationInfos
        assertEquals(all(CheckStatus.Failed), statuses(MarkCheckerData(
            read(networkFields(CellNetworkType.NETWORK_TYPE_GSM, true, "MTS", "Beeline"), serving),
            LocationUpdate.Success(here, Timestamp()),
            CellCheckOutcome.Success(checked(serving to farAway).cellLocationInfos + notFound),
        )))

        // No check yet, no location, and network details without any of the checked fields
        // (no roaming field: unchecked, not an error).
        assertEquals(all(CheckStatus.Unchecked), statuses(MarkCheckerData(
            CellNetworkResult.Error(NetworkError.Present(NetworkData(Timestamp(), emptyList())), Result.Error(IllegalStateException())),
            LocationUpdate.Error(Unavailability.Disabled(null), Timestamp()),
            CellCheckOutcome.Loading,
        )))
    }

    @Test
    fun probabilityLevelFollowsTheFailedMarks() {
        val calculator = koinGet<ConfidenceCalculator>()
        fun evaluate(vararg failed: MarkType, cellId: CheckStatus = CheckStatus.Passed) = calculator.evaluate(
            MarkType.entries.map { MarkResult(it, if (it in failed) CheckStatus.Failed else if (it == MarkType.CellId) cellId else CheckStatus.Passed, null) }
        ).let { it.level to it.percent }

        assertEquals(ProbabilityLevel.Low to 0, evaluate())
        assertEquals(ProbabilityLevel.Low to 10, evaluate(MarkType.NetworkOperator))
        assertEquals(ProbabilityLevel.Medium to 20, evaluate(MarkType.Roaming, MarkType.DistanceToCell))
        assertEquals(ProbabilityLevel.High to 25, evaluate(MarkType.NetworkType, MarkType.CellCount))
        assertEquals(ProbabilityLevel.Unknown to 25, evaluate(MarkType.NetworkType, MarkType.CellCount, cellId = CheckStatus.Unchecked))
    }
}

/*
 * Tests the mark checks without the screen or any servers. statuses passes a MarkCheckerData, made
 * of a cell read, a location update and a cell check outcome, to the Koin CellObserver. It then
 * maps each MarkType to its CheckStatus. checked builds the check outcome by hand.
 * probabilityLevelFollowsTheFailedMarks feeds hand-made results to ConfidenceCalculator and
 * compares the level and percent it gives.
 */
package markcheck

import android.telephony.TelephonyManager
import app.cell.location.CellLocation
import app.cell.location.CellWithLocation
import app.cell.location.LocationSource
import app.cell3.CellCheckOutcome
import app.cell3.CellCheckResult
import app.cell3.CellLocationInfo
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
import app.records.toCellRecordList
import app.time.Timestamp
import cell.info.CellRecord
import cell.source.CellObserver
import cellnetwork.CellNetworkResult
import cellnetwork.NetworkError
import network.data.NetworkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Phone

@RunWith(RobolectricTestRunner::class)
class MarkCheckTest {
    @After
    fun tearDown() = stopKoin()

    private val here = Location2(55.75, 37.62, 10f)
    private val farAway = Location2(55.80, 37.62, 400f) // about 5.6 km north

    /**
     * blockingGet waits for the one list of results. associate keeps the last result for a mark if
     * one were repeated.
     */
    private fun statuses(data: MarkCheckerData) =
        KoinContextHandler.get().get<CellObserver>().observeCells(data).blockingGet().associate { it.mark to it.result }

    /**
     * The expected maps cover every MarkType, so a checker that adds or skips a mark fails the
     * comparison.
     */
    private fun all(status: CheckStatus) = MarkType.entries.associateWith { status }

    /** A cell check result: each cell approved at the given point, or not found but seen there. */
    private fun checked(vararg cells: Pair<CellRecord, Location2>, found: Boolean = true) = CellCheckOutcome.Success(cells.map { (record, at) ->
        if (found) CellLocationInfo(record, listOf(CellCheckResult.CellApproved(CellWithLocation(record, CellLocation(at, LocationSource.YANDEX)))), emptyList())
        else CellLocationInfo(record, listOf(CellCheckResult.CellNotFound(record, LocationSource.YANDEX)), listOf(at))
    })

    @Test
    fun eachCheckerPassesFailsOrLeavesItsMarkUnchecked() {
        Phone.grantPermissions()
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_LTE, roaming = false, simOperator = "MTS", networkOperator = "MTS")
        Phone.setCells(listOf(Phone.gsm(1, registered = true), Phone.gsm(2)))
        // Both cells are read once and destructured as the first two records of the list.
        val both = Phone.read()
        val (serving, neighbour) = both.toCellRecordList()
        // LTE, no roaming, matching operators, and two cells each placed about 100 m from here:
        // every mark passes.
        assertEquals(all(CheckStatus.Passed), statuses(MarkCheckerData(
            both,
            LocationUpdate.Success(here, Timestamp()),
            checked(serving to Location2(55.751, 37.62, 400f), neighbour to Location2(55.749, 37.62, 400f)),
        )))

        // GSM, roaming, a network operator that differs from the SIM's, one cell, the serving cell
        // placed about 5.6 km away and the neighbour not found: every mark fails.
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, roaming = true, simOperator = "MTS", networkOperator = "Beeline")
        Phone.setCells(listOf(Phone.gsm(1, registered = true)))
        // Only the list is taken, so the not-found info can be joined with the far-away serving
        // info in one outcome.
        val notFound = checked(neighbour to farAway, found = false).cellLocationInfos
        assertEquals(all(CheckStatus.Failed), statuses(MarkCheckerData(
            Phone.read(),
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
        val calculator = KoinContextHandler.get().get<ConfidenceCalculator>()
        // Every mark passes except those listed as failed. CellId instead takes the cellId status,
        // so an Unchecked CellId can be tried.
        fun evaluate(vararg failed: MarkType, cellId: CheckStatus = CheckStatus.Passed) = calculator.evaluate(
            MarkType.entries.map { MarkResult(it, if (it in failed) CheckStatus.Failed else if (it == MarkType.CellId) cellId else CheckStatus.Passed, null) }
        ).let { it.level to it.percent }

        // No failures give Low at 0. NetworkOperator alone gives 10. Roaming with DistanceToCell
        // gives 20 and Medium. NetworkType with CellCount gives 25 and High. The same pair with
        // CellId unchecked keeps 25 but gives Unknown.
        assertEquals(ProbabilityLevel.Low to 0, evaluate())
        assertEquals(ProbabilityLevel.Low to 10, evaluate(MarkType.NetworkOperator))
        assertEquals(ProbabilityLevel.Medium to 20, evaluate(MarkType.Roaming, MarkType.DistanceToCell))
        assertEquals(ProbabilityLevel.High to 25, evaluate(MarkType.NetworkType, MarkType.CellCount))
        assertEquals(ProbabilityLevel.Unknown to 25, evaluate(MarkType.NetworkType, MarkType.CellCount, cellId = CheckStatus.Unchecked))
    }
}

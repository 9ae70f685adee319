/*
 * Tests how the scan screen's list is built from mark results and how its UI events are routed.
 * list() resolves MarkListBuilder from the Koin graph and builds items for a ScanViewModel holding
 * only the given marks, with the other arguments fixed. subtitles() keeps the title-and-subtitle
 * rows and formats each subtitle into English text with PrintableFormatter. The tests compare row
 * ids in order, subtitle texts, and the output of the two event mappers.
 */
package app.scan.presentation

import app.cell3.CellCheckOutcome
import app.effects.ScanServiceFeature
import app.mark.check.MarkResult
import app.mark.check.MarkResult.CheckStatus
import app.mark.check.MarkType
import app.mark.check.Probability
import listitems.TitleSubtitleItem
import markcheck.CellIdMarkChecker
import news.feed.MarkStore
import markcheck.DistanceToCellMarkChecker.DistanceResult.UnmeasuredDistance.NoUserLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import printing.PrintableFormatter

@RunWith(RobolectricTestRunner::class)
class MarkListTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The marks are kept in the order given, and the rows built from them come back in the same
     * order.
     */
    private fun list(vararg marks: MarkResult) = KoinContextHandler.get().get<MarkListBuilder>()
        .buildItems(ScanViewModel(marks.toList(), Probability.unknown(), null, false, true, emptyList(), 0))

    /**
     * The `!!` means every title-and-subtitle row must carry a subtitle, or the helper throws.
     */
    private fun subtitles(vararg marks: MarkResult) = list(*marks).filterIsInstance<TitleSubtitleItem.TitleSubtitleModel>()
        .map { PrintableFormatter(RuntimeEnvironment.getApplication()).formatMessage(it.subtitle!!) }

    @Test
    fun theCheckLimitReachedGivesThePurchaseRowsUnderTheCellIdMark() {
        // An Idle outcome on the CellId mark stands for a check that never ran because the limit
        // was reached.
        val idle = MarkResult(MarkType.CellId, CheckStatus.Unchecked, CellIdMarkChecker.Parcel(CellCheckOutcome.Idle))
        // With the limit reached, the disclaimer and the buy button are placed right after
        // MARK_CellId and before the network headers.
        assertEquals(
            listOf(
                "LIST_ID_SCAN_SERVICE_STATUS", "HEADER_CELL_TOWERS", "MARK_CellId", "LIST_ID_OUT_OF_SUBSCRIPTION_DISCLAIMER",
                "ID_BUTTON_BUY_UNLIMITED", "HEADER_NETWORK_STATE", "HEADER_SIM_NETWORK_FIELDS",
            ),
            list(idle).map { it.id },
        )
        // A successful check, even with an empty result, drops both purchase rows.
        val checked = MarkResult(MarkType.CellId, CheckStatus.Unchecked, CellIdMarkChecker.Parcel(CellCheckOutcome.Success(emptyList())))
        assertEquals(
            listOf("LIST_ID_SCAN_SERVICE_STATUS", "HEADER_CELL_TOWERS", "MARK_CellId", "HEADER_NETWORK_STATE", "HEADER_SIM_NETWORK_FIELDS"),
            list(checked).map { it.id },
        )
        // Only the CellId row has a subtitle here, so the list holds exactly one text.
        assertEquals(listOf("The cell check limit is reached"), subtitles(idle))
    }

    @Test
    fun theServiceToggleReachesTheServiceAndRefreshTheMarks() {
        // Each UI event goes to exactly one mapper: the service mapper takes only the toggle and
        // returns null for a refresh.
        assertEquals(ScanServiceFeature.Action.ToggleServiceClicked, UiEventToActionMapper()(UiEvent.ToggleScanService))
        assertEquals(null, UiEventToActionMapper()(UiEvent.RefreshClicked))
        // The mark mapper is the reverse: a refresh becomes Reset, and the toggle maps to null.
        assertEquals(MarkStore.Action.Reset, MarkUiEventMapper()(UiEvent.RefreshClicked))
        assertEquals(null, MarkUiEventMapper()(UiEvent.ToggleScanService))
    }

    @Test
    fun uncheckedMarksSayWhy() {
        // The texts follow the order of the marks, and each reason is taken from the mark's extra
        // data, or its absence when that is null.
        assertEquals(
            listOf("The cells could not be read", "Your location is not available", "Not checked"),
            subtitles(
                MarkResult(MarkType.CellCount, CheckStatus.Unchecked, null),
                MarkResult(MarkType.DistanceToCell, CheckStatus.Unchecked, NoUserLocation(NoUserLocation.NoUserLocationReason.NoPermission)),
                MarkResult(MarkType.Roaming, CheckStatus.Unchecked, null),
            ),
        )
    }
}

/*
 * Checks the texts and icons shown for cells. CellPrintableMapper gives printables that
 * PrintableFormatter turns into strings, naming the area and cell ids with each radio type's own
 * terms. CellIconMapper picks a drawable, a colour and an opacity from a cell's status and two
 * flags.
 */
package app.cell2

import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import cell.info.CellStatus
import com.lorletia.eaglesecurity_unlim.R
import cell.info.CellId
import cell.info.RadioType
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
class CellLabelsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun cellLinesNameTheIdsAsTheRadioTypeCallsThem() {
        val labels = KoinContextHandler.get().get<CellPrintableMapper>()
        // The mapper comes from the app's Koin context, while the formatter is built directly on
        // the test application's context.
        val printer = PrintableFormatter(RuntimeEnvironment.getApplication())

        assertEquals("GSM MCC 250 MNC 1 LAC 1234 CID 5678", printer.formatMessage(labels.getPrintableForCellLine(CellId(RadioType.GSM, 250, 1, 1234, 5678))))
        // For LTE the same two numbers are named TAC and CI instead of LAC and CID.
        assertEquals("LTE MCC 250 MNC 1 TAC 77 CI 1000", printer.formatMessage(labels.getPrintableForCellLine(CellId(RadioType.LTE, 250, 1, 77, 1000))))
        assertEquals("4G", printer.formatMessage(labels.getPrintableForTower(RadioType.LTE)))
    }

    @Test
    fun aLocatedNeighbourCellHasTheLocatedCellIconAsItsColourAndOpacitySay() {
        val icon = KoinContextHandler.get().get<CellIconMapper>().createIconModel(CellStatus.Detected, true, false)
        assertEquals(R.drawable.cell_active_registered, icon.resId)
        // Colour resource and opacity are compared as one pair, so a failure shows both values.
        assertEquals(CellColor.active to 1f, icon.colorResId to icon.opacity)
    }
}

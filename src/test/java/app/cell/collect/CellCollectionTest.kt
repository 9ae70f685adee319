/*
 * Checks how the cells the phone reports become cell records. The interactor turns each platform
 * CellInfo into a registered record with its id and fields. Each per-technology reader collects
 * only the field groups of its API level. ProviderInfoLoader turns a cell without a reader into an
 * error but lets the other cells through, and a missing list fails the whole read.
 */
package app.cell.collect

import celldata.CellDataInteractor
import app.cellular.GsmCellMetrics
import app.cellular.NrCellInfoConverter
import app.persistence.ProviderInfoLoader
import app.records.toCellRecords
import cell.info.CellId
import cell.info.RadioType
import cellfield.Bands
import cellfield.CellField
import cellfield.FieldName
import cellfield.Rsrp
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import cellnetwork.NetworkError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Phone

@RunWith(RobolectricTestRunner::class)
class CellCollectionTest {
    /**
     * This is a getter rather than a stored value, so it always reads the current global Koin
     * context, which tearDown stops.
     */
    private val koin get() = KoinContextHandler.get()

    @Before
    fun setUp() {
        Phone.grantPermissions()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reportedCellsComeOutOfTheInteractorAsRecords() {
        // The TD-SCDMA cell is built inline with MCC "250", MNC "03", LAC 500, CID 600 and CPID
        // 70. The expected id has MNC 3, so the leading zero is dropped when the MNC is parsed.
        val tdscdma = android.telephony.CellInfoTdscdma().apply {
            setCellIdentity(android.telephony.CellIdentityTdscdma("250", "03", 500, 600, 70, 10054, null, null, emptyList(), null))
        }
        Phone.setCells(listOf(Phone.gsm(), Phone.wcdma(), Phone.lte(), Phone.nr(), tdscdma))

        // The first emission is cast to Success, so a failed read ends the test with a
        // ClassCastException.
        val result = koin.get<CellDataInteractor>().observeCellNetworkUpdates().blockingFirst() as CellNetworkResult.Success

        val records = result.cells.map { (it as CellResult.RegisteredCell).record }
        // Order is kept: there is one record per cell, in the order the cells were set.
        assertEquals(listOf(RadioType.GSM, RadioType.WCDMA, RadioType.LTE, RadioType.NR, RadioType.TDSCDMA), records.map { it.cellId.cellType })
        assertEquals(CellId(RadioType.GSM, 250, 1, 1234, 5678), records[0].cellId)
        assertTrue(CellField(FieldName.Cell.Wcdma.Psc, 100) in records[1].fields)
        assertTrue(records[2].fields.containsAll(listOf(CellField(FieldName.Channel.Lte.Earfcn, 1300), CellField(Rsrp, -95))))
        assertTrue(records[3].fields.containsAll(listOf(CellField(Bands, listOf(78)), CellField(FieldName.Common.OperatorAlphaLong, "Operator 5G"))))
        assertEquals(CellId(RadioType.TDSCDMA, 250, 3, 500, 600), records[4].cellId)
        assertTrue(CellField(FieldName.Identity.Tdscdma.Cpid, 70) in records[4].fields)
        // toCellRecords yields only the LTE record of the five, so it filters the cells rather
        // than converting all of them.
        assertEquals(listOf(records[2]), result.toCellRecords())
        // The read succeeded yet networkError is Present, so a Success carries a network error
        // alongside its cells.
        assertTrue(result.networkError is NetworkError.Present)
    }

    @Test
    fun eachReaderReadsTheGroupsOfItsApiLevel() {
        // Only field ids are compared, because the values depend on the sample cells.
        fun ids(fields: List<CellField>) = fields.map { it.id }
        // The same GSM cell is read at API 28 and API 30. At 28 the reader includes identity
        // fields such as the long operator name but no RSSI. At 30 it adds RSSI and bit error
        // rate.
        val gsm28 = ids(GsmCellMetrics(28).collect(Phone.gsm() as android.telephony.CellInfoGsm).fields)
        val gsm30 = ids(GsmCellMetrics(30).collect(Phone.gsm() as android.telephony.CellInfoGsm).fields)
        assertTrue(FieldName.Identity.OperatorLong in gsm28 && FieldName.Signal.Gsm.Rssi !in gsm28)
        assertTrue(gsm30.containsAll(listOf(FieldName.Signal.Gsm.BitErrorRate, FieldName.Signal.Gsm.Rssi)))

        val nr = Phone.nr() as android.telephony.CellInfoNr
        // At level 29 the NR reader leaves out bands, and at 31 it includes the CSI CQI table
        // index.
        assertTrue(Bands !in ids(NrCellInfoConverter(29).collect(nr).fields))
        assertTrue(FieldName.Signal.Nr.CsiCqiTableIndex in ids(NrCellInfoConverter(31).collect(nr).fields))
    }

    @Test
    fun aCellWithoutReaderIsAnErrorAndAnUnreadableListFailsTheRead() {
        // An empty CellInfoCdma, which no reader handles, comes first, ahead of a readable NR
        // cell.
        Phone.setCells(listOf(android.telephony.CellInfoCdma(), Phone.nr()))
        // One result, and the read ends (a caller waiting for its end goes on).
        val cells = (koin.get<ProviderInfoLoader>().loadProviderInfo(null).test().assertComplete().values().single() as CellNetworkResult.Success).cells
        // The unreadable cell becomes a CellResult.Error with the message "no collector" in its
        // own slot and does not stop the NR cell after it.
        assertEquals("no collector", (cells[0] as CellResult.Error).throwable.message)
        assertEquals(RadioType.NR, (cells[1] as CellResult.RegisteredCell).record.cellId.cellType)

        // When the list is null there are no cells at all, and the whole load fails as
        // CellNetworkResult.Error with a present network error.
        Phone.setCells(null)
        val failed = koin.get<ProviderInfoLoader>().loadProviderInfo(null).blockingFirst()
        assertTrue(failed is CellNetworkResult.Error && failed.networkError is NetworkError.Present)
    }
}

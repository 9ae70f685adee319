/*
 * Checks what CellMarkRepository saves in its database and reads back. This covers each source's
 * answer for a cell with its location and address, the count toward the check limit, detection
 * points thinned by distance, and every field of a cell record. Some tests stop the servers or
 * restart the app to show when saved answers are used instead of asking again.
 */
package app.data

import app.cell.location.LocationSource
import app.cell3.CellCheckResult
import app.cell3.CheckLimit
import app.geo.Location2
import app.mark.repo.CellMarkRepository
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import cellfield.CellField
import cellfield.FieldName
import cellservers.CellLocationServers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StandInServers

/** J7: checked cells, their locations per source and detection points are saved in Room and read back. */
@RunWith(RobolectricTestRunner::class)
class LocalCellDatabaseTest {
    private lateinit var servers: CellLocationServers
    /**
     * This is a getter, so after the app restarts the repository comes from the new Koin context.
     */
    private val repository get() = KoinContextHandler.get().get<CellMarkRepository>()

    @Before
    fun setUp() {
        servers = StandInServers.start()
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    private fun cell(cid: Int) = CellRecord.create(RadioType.GSM, CellId(RadioType.GSM, 250, 1, 7840, cid).toFields())

    @Test
    fun checkedCellsAreSavedAndReadBack() {
        // Cid 20011 is known to the servers and 99999 is not. The known cell gets three approved
        // results and the unknown one gets three not-found results, one per source.
        val known = cell(20011)
        val unknown = cell(99999)
        assertEquals(3, repository.observeCellsFor(known).blockingLast().data!!.approvedResults.size)
        assertEquals(3, repository.observeCellsFor(unknown).blockingLast().data!!.notFoundResults.size)

        // Saved entries are keyed by cell id, so each cell is found regardless of list order.
        val saved = repository.listNetworks().blockingGet().associateBy { it.cell.cellId }
        val knownInfo = saved.getValue(known.cellId)
        assertEquals(
            setOf(LocationSource.OPENCELLID_OPERATOR, LocationSource.YANDEX, LocationSource.EAGLE),
            knownInfo.approvedLocations.map { it.locationSource }.toSet()
        )
        // All three sources place the known cell at the same latitude, within 1e-4 degrees.
        knownInfo.approvedLocations.forEach { assertEquals(55.7558, it.location.lat, 1e-4) }
        // Only some locations carry an address, and the first that does is checked.
        assertEquals("Red Square, Moscow", knownInfo.approvedLocations.first { it.address != null }.address)
        assertEquals(
            setOf(LocationSource.OPENCELLID_OPERATOR, LocationSource.YANDEX, LocationSource.EAGLE),
            saved.getValue(unknown.cellId).cellCheckResults.map { (it as CellCheckResult.CellNotFound).locationSource }.toSet()
        )
        // Two cells have been checked, so two of the ten allowed checks are used.
        assertEquals(CheckLimit.LimitedChecks(2, 10), repository.observeCellData().blockingFirst())
    }

    @Test
    fun aCellCheckedInThisRunIsNotAskedAgain() {
        val known = cell(20011)
        repository.observeCellsFor(known).blockingLast()
        // With the servers down, asking again still yields exactly one emission with three
        // approvals: this run's answer is reused, with no loading or error step.
        servers.stop()
        assertEquals(listOf(3), repository.observeCellsFor(known).toList().blockingGet()
            .map { it.data!!.approvedResults.size })
    }

    @Test
    fun aSavedCellCheckedWhileNoServerAnswersComesBackWithItsSavedAnswersAndIsAskedAgainOnceTheyAnswer() {
        val known = cell(20011)
        repository.observeCellsFor(known).blockingLast()
        // Stopping Koin and running onCreate again starts the app afresh, so only what was saved
        // survives. The servers are stopped after that.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate() // the app starts again
        servers.stop()
        // With no server answering, the three saved approvals come back.
        assertEquals(3, repository.observeCellsFor(known).blockingLast().data!!.approvedResults.size)

        // An empty temporary file makes the restarted servers know no cells. The repeated check
        // therefore turns all three answers into not-found.
        servers = StandInServers.start(File.createTempFile("no-cells", ".csv")) // back, now knowing no cell
        assertEquals(3, repository.observeCellsFor(known).blockingLast().data!!.notFoundResults.size)
    }

    @Test
    fun detectionPointsAreSavedUnlessNearASavedOne() {
        val record = cell(20011)
        val first = Location2(55.7500, 37.6100, 10f)
        // blockingAwait waits for each save to finish before the next point is compared against
        // it.
        repository.checkMark(record, first).blockingAwait()
        repository.checkMark(record, Location2(55.7501, 37.6100, 10f)).blockingAwait() // about 11 m away
        val far = Location2(55.7600, 37.6100, 10f) // about 1.1 km away
        repository.checkMark(record, far).blockingAwait()
        // The point about 11 m from the first is dropped and the one about 1.1 km away is kept, in
        // the order they were saved.
        assertEquals(listOf(first, far), repository.findCellLocations(record.cellId).blockingGet())
    }

    @Test
    fun aCellReadBackKeepsItsFields() {
        // WCDMA's "UARFCN" and TD-SCDMA's "Uarfcn" differ only in case.
        val uarfcn = CellField(FieldName.Cell.Wcdma.Uarfcn, 10700)
        // The UARFCN field is added after the id fields, and the read-back must keep it under the
        // WCDMA name.
        val wcdma = CellRecord.create(RadioType.WCDMA, CellId(RadioType.WCDMA, 250, 1, 7840, 99998).toFields() + uarfcn)
        repository.observeCellsFor(wcdma).blockingLast()
        // single works because this test saves only this one cell.
        val readBack = repository.listNetworks().blockingGet().single().cell
        assertEquals(wcdma.cellId, readBack.cellId)
        assertTrue(uarfcn in readBack.fields)
    }
}

/*
 * Tests the cell-lookup path against the servers started by StandInServers: a CellRecord is built
 * from a CellId, CellSource is fetched from the app's Koin graph, and its reply is read as one
 * result per location source. The reply order is always OPENCELLID_OPERATOR, YANDEX, EAGLE, so
 * tests can check positions in the list. Each test starts fresh servers in setUp and stops them
 * and Koin in tearDown, so no server or graph carries over between tests. The last test swaps in
 * its own local HTTP server for the YANDEX source through a system property.
 */
package app.network

import app.cell.location.LocationSource
import app.cell3.CellCheckResult
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import cellservers.CellLocationServers
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.StandInServers
import java.net.InetAddress
import java.net.InetSocketAddress

/** J6: each of the three servers is asked about a cell; known cells come back approved, others not found. */
@RunWith(RobolectricTestRunner::class)
class RemoteCellCheckTest {
    private lateinit var servers: CellLocationServers

    @Before
    fun setUp() {
        // Started before each test so every lookup in it has servers to reach; tearDown pairs each
        // start with a stop.
        servers = StandInServers.start()
    }

    @After
    fun tearDown() {
        servers.stop()
        // Stopping Koin lets the next test's application start a new graph without a clash.
        stopKoin()
    }

    /**
     * Fills a CellRecord from the fields of a CellId of the same radio type, the same shape the
     * app hands to its sources.
     */
    private fun cell(type: RadioType, mcc: Int, mnc: Int, lac: Int, cid: Int) =
        CellRecord.create(type, CellId(type, mcc, mnc, lac, cid).toFields())

    /**
     * Resolves CellSource from the running Koin graph and blocks on its single result, giving one
     * entry per source in source order.
     */
    private fun fetch(cell: CellRecord) = KoinContextHandler.get().get<CellSource>().fetch(cell).blockingGet()

    @Test
    fun knownCellIsApprovedByEachSourceAndUnknownIsNotFound() {
        val known = cell(RadioType.GSM, 250, 1, 7840, 20011)
        // The cast throws if any source did not approve the known cell, which fails the test
        // before the source order is even compared.
        val approved = fetch(known).map { it as CellCheckResult.CellApproved }
        assertEquals(
            listOf(LocationSource.OPENCELLID_OPERATOR, LocationSource.YANDEX, LocationSource.EAGLE),
            approved.map { it.locationSource }
        )
        approved.forEach {
            assertEquals(known, it.cellWithLocation.cell)
            // Latitude and longitude are compared within 1e-4 degrees, while accuracy must match
            // exactly.
            assertEquals(55.7558, it.cellWithLocation.location.location.lat, 1e-4)
            assertEquals(37.6173, it.cellWithLocation.location.location.lon, 1e-4)
            assertEquals(350f, it.cellWithLocation.location.location.acc)
        }
        // Only the first source, OPENCELLID_OPERATOR, is checked for an address.
        assertEquals("Red Square, Moscow", approved[0].cellWithLocation.location.address)

        // Same network codes and LAC as the known cell but another radio type and CID, so no
        // server should hold it.
        val unknown = cell(RadioType.LTE, 250, 1, 7840, 99999)
        assertEquals(
            listOf(LocationSource.OPENCELLID_OPERATOR, LocationSource.YANDEX, LocationSource.EAGLE)
                .map { CellCheckResult.CellNotFound(unknown, it) },
            fetch(unknown)
        )
    }

    @Test
    fun withoutTheEagleServerOnlyYandexAnswers() {
        // No Eagle server set: its lookup fails, and Unwired Labs gets no token.
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        val results = fetch(cell(RadioType.GSM, 250, 1, 7840, 20011))
        // Each entry is nullable: a source whose lookup fails gives null rather than a result, so
        // only the YANDEX slot holds a value here.
        assertEquals(listOf(null, LocationSource.YANDEX, null), results.map { it?.locationSource })
    }

    @Test
    fun aYandexReplyWithoutPositionIsNotFound() {
        // Port 0 lets the system pick a free loopback port, which is read back from address when
        // the property is built.
        val yandex = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/geolocation") { exchange ->
                val reply = """{"error": {"code": 404, "message": "Not found"}}""".toByteArray()
                // The reply is a 200 with an error body, so the code under test must treat a
                // missing position, not a failed status, as not found.
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        // Points the YANDEX source at this server for the rest of the process, overriding the
        // address it would otherwise use.
        System.setProperty(ServerUrls.YANDEX_LOCATOR_PROPERTY, "http://${yandex.address.hostString}:${yandex.address.port}")
        val known = cell(RadioType.GSM, 250, 1, 7840, 20011)
        try {
            // Index 1 is the YANDEX slot in the fixed source order.
            assertEquals(CellCheckResult.CellNotFound(known, LocationSource.YANDEX), fetch(known)[1])
        } finally {
            // Stopped with no delay in finally so a failed assertion still frees the port.
            yandex.stop(0)
        }
    }
}

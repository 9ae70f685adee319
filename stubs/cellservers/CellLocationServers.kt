// Stand-in for the three cell-location servers the app asks (Unwired Labs /v2/process.php, Yandex
// Locator /geolocation, the Eagle server /eagle and its /eagle/token): one local HTTP server that
// answers each request as the app's providers send and read it, by looking the posted cell
// (mcc, mnc, lac, cid) up in a data file of known cells (stubs/cells.csv). Other cells get each
// protocol's "not found" answer. Start it as the README says.
package cellservers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class CellLocationServers(cellsFile: File, port: Int = 0) {

    private data class Cell(val lat: Double, val lon: Double, val accuracy: Double, val address: String)

    private val cells: Map<List<Int>, Cell> = cellsFile.readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split(";") }
        .associate { f ->
            f.subList(0, 4).map { it.trim().toInt() } to
                Cell(f[4].trim().toDouble(), f[5].trim().toDouble(), f[6].trim().toDouble(), f[7].trim())
        }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        start()
    }

    /** The servers' common base URL, at the port taken. */
    val baseUrl = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}"

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val text = when (exchange.requestURI.path) {
            "/v2/process.php", "/eagle" -> unwiredLabs(JsonParser.parseString(body).asJsonObject)
            "/geolocation" -> yandex(JsonParser.parseString(body.removePrefix("json=")).asJsonObject)
            "/eagle/token" -> "" // no token of the server's own: the app keeps the one it holds
            else -> null
        }
        val bytes = (text ?: "not found").toByteArray()
        exchange.sendResponseHeaders(if (text == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Request {mcc, mnc, cells: [{lac, cid}]}; answer {status: "ok", lat, lon, accuracy, address} or an error status. */
    private fun unwiredLabs(request: JsonObject): String {
        // Only the first posted cell is looked up and any API token in the request is ignored.
        // Unwired Labs itself checks the token and uses all of the posted cells for its position.
        val first = request.getAsJsonArray("cells")[0].asJsonObject
        val cell = find(request["mcc"].asInt, request["mnc"].asInt, first["lac"].asInt, first["cid"].asInt)
            ?: return Gson().toJson(mapOf("status" to "error", "message" to "cell not found"))
        return Gson().toJson(
            mapOf("status" to "ok", "lat" to cell.lat, "lon" to cell.lon, "accuracy" to cell.accuracy, "address" to cell.address)
        )
    }

    /** Request json={gsm_cells: [{countrycode, operatorid, lac, cellid}]}; answer {position: {latitude, longitude, precision, type}}, type "ip" when the cell is unknown. */
    private fun yandex(request: JsonObject): String {
        val first = request.getAsJsonArray("gsm_cells")[0].asJsonObject
        val cell = find(first["countrycode"].asInt, first["operatorid"].asInt, first["lac"].asInt, first["cellid"].asInt)
        val position = cell?.let { mapOf("latitude" to it.lat, "longitude" to it.lon, "precision" to it.accuracy, "type" to "gsm") }
            ?: mapOf("latitude" to 0.0, "longitude" to 0.0, "precision" to 100_000.0, "type" to "ip")
        return Gson().toJson(mapOf("position" to position))
    }

    private fun find(mcc: Int, mnc: Int, lac: Int, cid: Int) = cells[listOf(mcc, mnc, lac, cid)]
}

/** Arguments: [port, 0 for any free one] [cells file, stubs/cells.csv]. */
fun main(args: Array<String>) {
    val servers = CellLocationServers(File(args.getOrElse(1) { "stubs/cells.csv" }), args.getOrElse(0) { "0" }.toInt())
    println("Cell-location stand-in at ${servers.baseUrl}: Unwired Labs ${servers.baseUrl}/v2/process.php, " +
        "Yandex Locator ${servers.baseUrl}/geolocation, Eagle server ${servers.baseUrl}/eagle")
}

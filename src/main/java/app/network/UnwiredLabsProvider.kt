/*
 * Resolves a cell record to a location through the Unwired Labs HTTP API. locate builds a JSON
 * body from the cell's identity, adds a token obtained through remote config, posts it, and turns
 * the reply into either an approved cell or a not-found result. The approved cell carries
 * coordinates, accuracy, address and an optional message. Only JSONException is caught around the
 * request, so other exceptions leave locate.
 */
package app.network

import app.cell.location.CellLocation
import app.cell.location.CellWithLocation
import app.cell.location.LocationSourceEnum
import app.cell3.CellCheckResult
import app.geo.Location2
import cell.info.CellRecord
import cell.info.RadioType
import cellfield.FieldName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.RemoteConfigInteractor

class UnwiredLabsProvider(
    private val remoteConfigInteractor: RemoteConfigInteractor,
) : LocationSource {
    override fun locate(cell: CellRecord): CellCheckResult {
        val response = fetchResponse(cell)
        val jsonObject = JSONObject(response)
        val status = jsonObject.getString("status")
        // Any status other than "ok" counts as not found, tagged with the same OPENCELLID_OPERATOR
        // source used for approved results.
        if (status != "ok") {
            return CellCheckResult.CellNotFound(cell, LocationSourceEnum.OPENCELLID_OPERATOR)
        }
        // Coordinates and accuracy are read as strings and parsed, so a non-numeric value makes
        // toFloat throw NumberFormatException.
        val lat = jsonObject.getString("lat").toFloat().toDouble()
        val lon = jsonObject.getString("lon").toFloat().toDouble()
        val acc = jsonObject.getString("accuracy").toFloat().toDouble()
        val address = jsonObject.getString("address")
        val accessAddress = if (jsonObject.has("message")) jsonObject.getString("message") else ""
        val location = Location2(lat, lon, acc.toFloat())
        return CellCheckResult.CellApproved(
            CellWithLocation(
                cell = cell,
                location = CellLocation(
                    location = location,
                    locationSource = LocationSourceEnum.OPENCELLID_OPERATOR,
                    message = accessAddress,
                    address = address
                )
            )
        )
    }

    /**
     * Only JSON errors are caught here, and they yield an empty response; any other exception,
     * such as the token lookup failing or an unsupported radio type, goes to locate's caller.
     */
    private fun fetchResponse(cell: CellRecord): String = try {
        val requestBody = buildRequestBody(cell)
        // An empty token from remote config falls back to the built-in one
        val token = fetchToken().takeIf { it.isNotEmpty() } ?: "YOUR_UNWIREDLABS_TOKEN"
        requestBody.put("token", token)
        val url = ServerUrls.unwiredLabs + "/v2/process.php"
        HttpPoster().post(url, requestBody.toString())
    } catch (e: JSONException) {
        e.printStackTrace()
        ""
    }

    private fun buildRequestBody(cell: CellRecord): JSONObject {
        val body = JSONObject()
        body.put("mcc", cell.cellId.mcc)
        body.put("mnc", cell.cellId.mnc)
        // Each supported type yields mcc, mnc, a radio name, address set to 1 and a one-element
        // cells array with lac and cid; for example, a WCDMA cell is sent with radio "umts" and
        // also carries psc.
        if (cell.cellId.radioType == RadioType.CDMA) {
            body.put("radio", "cdma")
            val cells = JSONArray()
            val c = JSONObject()
            c.put("lac", cell.cellId.lac)
            c.put("cid", cell.cellId.cid)
            cells.put(c)
            body.put("cells", cells)
            body.put("address", 1)
            return body
        }
        if (cell.cellId.radioType == RadioType.GSM) {
            body.put("radio", "gsm")
            val cells = JSONArray()
            val c = JSONObject()
            c.put("lac", cell.cellId.lac)
            c.put("cid", cell.cellId.cid)
            cells.put(c)
            body.put("cells", cells)
            body.put("address", 1)
            return body
        }
        if (cell.cellId.radioType == RadioType.WCDMA) {
            body.put("radio", "umts")
            val cells = JSONArray()
            val c = JSONObject()
            c.put("lac", cell.cellId.lac)
            c.put("cid", cell.cellId.cid)
            c.put("psc", findPrimaryScramblingCode(cell))
            cells.put(c)
            body.put("cells", cells)
            body.put("address", 1)
            return body
        }
        if (cell.cellId.radioType == RadioType.LTE) {
            body.put("radio", "lte")
            val cells = JSONArray()
            val c = JSONObject()
            c.put("lac", cell.cellId.lac)
            c.put("cid", cell.cellId.cid)
            // psc comes from the UMTS primary scrambling code field; when that field is absent the
            // value is null, and org.json's put with null removes the key instead of storing it.
            c.put("psc", findPrimaryScramblingCode(cell))
            cells.put(c)
            body.put("cells", cells)
            body.put("address", 1)
            return body
        }
        // TDSCDMA, NR and any other type end here, and fetchResponse does not catch the exception.
        throw UnsupportedOperationException("not implemented")
    }

    private fun findPrimaryScramblingCode(cell: CellRecord): String? = cell.fields.find {
        it.id == FieldName.Radio.Umts.PrimaryScramblingCode
    }?.value?.toString()

    /**
     * A new fetcher is built for every request, so the token is fetched again on each lookup.
     */
    private fun fetchToken(): String {
        // A null token aborts the lookup with IllegalStateException; an empty one is returned and
        // replaced by the caller.
        val apiToken = EagleTokenFetcher(remoteConfigInteractor).fetchToken()
            ?: throw IllegalStateException("no token")
        return apiToken
    }
}

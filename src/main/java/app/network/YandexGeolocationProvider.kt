/*
 * Resolves a cell record through the Yandex Locator geolocation API. A JSON body with a common
 * version/key section and a single-entry gsm_cells array is posted as a form field. The reply's
 * position object becomes an approved cell location, while a missing position or an IP-based fix
 * yields not found.
 */
package app.network

import android.annotation.SuppressLint
import app.cell.location.CellLocation
import app.cell.location.CellWithLocation
import app.cell.location.LocationSourceEnum
import app.cell3.CellCheckResult
import app.geo.Location2
import cell.info.CellRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class YandexGeolocationProvider : LocationSource {
    override fun locate(cell: CellRecord): CellCheckResult {
        val response = fetchResponse(cell)
        // optJSONObject returns null when position is absent or is not an object, which ends the
        // lookup as not found.
        val position = JSONObject(response).optJSONObject("position") ?: return CellCheckResult.CellNotFound(cell, LocationSourceEnum.YANDEX)
        // Each field is cast directly to its Kotlin type, so the reply must already hold
        // floating-point numbers here and a string for type.
        val latitude = position.get("latitude") as Double
        val longitude = position.get("longitude") as Double
        val precision = position.get("precision") as Double
        val locationType = position.get("type") as String
        // A position resolved by IP address is not a cell location
        if (locationType == "ip") {
            return CellCheckResult.CellNotFound(cell, LocationSourceEnum.YANDEX)
        }
        val location = Location2(latitude, longitude, precision.toFloat())
        return CellCheckResult.CellApproved(
            CellWithLocation(
                cell = cell,
                location = CellLocation(
                    location = location,
                    locationSource = LocationSourceEnum.YANDEX,
                )
            )
        )
    }

    private fun fetchResponse(cell: CellRecord): String = try {
        val requestBody = buildRequestBody(cell)
        val url = ServerUrls.yandexLocator + "/geolocation"
        // The body is sent as json= followed by the serialized object rather than as raw JSON.
        HttpPoster().post(url, "json=${requestBody}")
    } catch (e: JSONException) {
        e.printStackTrace()
        ""
    }


    @SuppressLint("DefaultLocale")
    private fun buildRequestBody(cell: CellRecord): JSONObject {
        val root = JSONObject()
        val common = JSONObject()
        root.put("common", common)
        common.put("version", "1.0")
        common.put("api_key", "YOUR_YANDEX_LOCATOR_API_KEY")

        // The cell goes under gsm_cells whatever its radio type; the real type travels in
        // radioType via toRadioName, so an LTE cell sends "lte".
        val gsmCells = JSONArray()
        root.put("gsm_cells", gsmCells)

        val cellObj = JSONObject()
        cellObj.put("radioType", cell.cellId.radioType.toRadioName())
        cellObj.put("countrycode", cell.cellId.mcc)
        cellObj.put("operatorid", cell.cellId.mnc)
        cellObj.put("lac", cell.cellId.lac)
        cellObj.put("cellid", cell.cellId.cid)
        gsmCells.put(cellObj)

        return root
    }
}

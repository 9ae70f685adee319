/*
 * Resolves a cell's location through the Eagle server. locate builds a JSON body from the cell id,
 * posts it with HttpPoster and maps the JSON answer to CellNotFound or CellApproved, both tagged
 * with LocationSourceEnum.EAGLE.
 */
package app.network

import app.cell.location.CellLocation
import app.cell.location.CellWithLocation
import app.cell.location.LocationSourceEnum
import app.cell3.CellCheckResult
import app.geo.Location2
import cell.info.CellRecord
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigInteractor

/**
 * The Eagle server's lookup: posts the cell to the URL that remote config holds under
 * EAGLE_SERVER_URL and reads the answer as UnwiredLabsProvider does: status "ok" with lat, lon,
 * accuracy, address and an optional message, any other status meaning not found.
 */
class EagleLocationProvider(
    private val remoteConfigInteractor: RemoteConfigInteractor,
) : LocationSource {
    override fun locate(cell: CellRecord): CellCheckResult {
        // The radio name, mcc and mnc sit at the top level, and the cell's lac and cid form the
        // single entry of the cells array.
        val request = JSONObject()
            .put("radio", cell.cellId.radioType.toRadioName())
            .put("mcc", cell.cellId.mcc)
            .put("mnc", cell.cellId.mnc)
            .put("cells", JSONArray().put(JSONObject().put("lac", cell.cellId.lac).put("cid", cell.cellId.cid)))
            .put("address", 1)
        // Blocking. An IOException from the post, or a reply that is not a JSON object, leaves
        // locate as an exception.
        val answer = JSONObject(HttpPoster().post(remoteConfigInteractor.getEagleServerUrl(), request.toString()))
        // getString throws JSONException when status is absent, so such an answer fails instead of
        // counting as not found.
        if (answer.getString("status") != "ok") {
            return CellCheckResult.CellNotFound(cell, LocationSourceEnum.EAGLE)
        }
        val location = Location2(answer.getDouble("lat"), answer.getDouble("lon"), answer.getDouble("accuracy").toFloat())
        // message is read with optString and may be absent. address uses getString, so an ok
        // answer without it throws.
        return CellCheckResult.CellApproved(
            CellWithLocation(
                cell = cell,
                location = CellLocation(
                    location = location,
                    locationSource = LocationSourceEnum.EAGLE,
                    message = answer.optString("message"),
                    address = answer.getString("address")
                )
            )
        )
    }
}

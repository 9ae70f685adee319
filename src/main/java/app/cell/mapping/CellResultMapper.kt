/*
 * Wraps what a RuleSet read holds into the result types of the cell network layer.
 */
package app.cell.mapping

import app.time.Timestamp
import cell.info.CellRecord
import cell.info.RadioType
import cellnetwork.CellResult
import cellnetwork.NetworkError
import rules.RuleSet
import network.data.NetworkData

object CellResultMapper {

    /** The SIM's network details: present when any field was read, else the first read error, else missing. */
    fun toNetworkError(result: RuleSet): NetworkError = when {
        // Fields take precedence, so a set holding both fields and rules is Present and its rule
        // errors are dropped. Otherwise only the first rule's error survives.
        result.fields.isNotEmpty() ->
            NetworkError.Present(NetworkData(Timestamp(), result.fields))
        result.rules.isNotEmpty() -> NetworkError.Unknown(result.rules.first().error)
        else -> NetworkError.Missing
    }

    /** One read cell as a record of its fields; status is whether the phone is registered on it. */
    fun toCellResult(source: RuleSet, radioType: RadioType, status: Boolean): CellResult =
        CellResult.RegisteredCell(CellRecord.create(radioType, source.fields), status)
}

/*
 * Passes the roaming mark when the network data reports that the device is not roaming. The mark
 * applies only when the roaming flag can be read.
 */
package markcheck

import cellfield.FieldName
import cellnetwork.NetworkError
import app.mark.check.MarkCheckerData
import app.mark.check.MarkType

internal class RoamingMarkChecker : MarkChecker {
    override val type = MarkType.Roaming

    override fun isApplicable(data: MarkCheckerData): Boolean {
        val isRoaming = data.readRoaming()
        return isRoaming != null
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        val isRoaming = data.readRoaming() ?: throwNotCheckable()
        // The flag is inverted: a roaming value of true fails, and false passes.
        return !isRoaming
    }

    override fun collectData(data: MarkCheckerData): Any? {
        // Attaches the raw flag, or null when it can't be read.
        return data.readRoaming()
    }

    /**
     * Null when the network data is Missing or Unknown, or has no roaming field.
     */
    private fun MarkCheckerData.readRoaming(): Boolean? {
        val error = cellNetworkResult.networkError
        val networkData = when(error) {
            is NetworkError.Missing -> return null
            is NetworkError.Unknown -> return null
            is NetworkError.Present -> error.networkData
        }
        // A non-null field value that is not a Boolean throws ClassCastException.
        return networkData.findFieldValue(FieldName.Known.RoamingField) as Boolean?
    }
}

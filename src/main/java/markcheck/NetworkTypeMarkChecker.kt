/*
 * Reads the network type from the network data of the cell network result and passes when it is
 * one of six supported types. The mark applies only when a type can be read.
 */
package markcheck

import cellfield.FieldName
import cellnetwork.NetworkError
import app.mark.check.MarkCheckerData
import app.mark.check.MarkType
import telephony.NetworkType

internal class NetworkTypeMarkChecker : MarkChecker {
    override val type = MarkType.NetworkType

    override fun isApplicable(data: MarkCheckerData): Boolean {
        val networkType = data.findNetworkType()
        return networkType != null
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        val networkType = data.findNetworkType() ?: throwNotCheckable()
        return networkType in supportedNetworkTypes
    }

    override fun collectData(data: MarkCheckerData): Any? {
        return data.findNetworkType()
    }

    private fun MarkCheckerData.findNetworkType(): NetworkType? {
        val error = cellNetworkResult.networkError
        // Missing and Unknown both return null early, and only Present carries network data to
        // read.
        val networkData = when (error) {
            is NetworkError.Missing -> return null
            is NetworkError.Unknown -> return null
            is NetworkError.Present -> error.networkData
        }
        // A null field gives null, so the mark is unchecked. A non-null value that is not a
        // NetworkType throws ClassCastException.
        return networkData.findFieldValue(FieldName.Known.NetworkTypeField) as NetworkType?
    }

    companion object {
        /**
         * Passing is a membership test on this list, so any readable type not listed here fails
         * the mark.
         */
        private val supportedNetworkTypes = listOf(
            NetworkType.NETWORK_TYPE_UMTS,
            NetworkType.NETWORK_TYPE_CDMA,
            NetworkType.NETWORK_TYPE_LTE,
            NetworkType.NETWORK_TYPE_IWLAN,
            NetworkType.NETWORK_TYPE_LTE_CA,
            NetworkType.NETWORK_TYPE_HSPA,
        )
    }
}

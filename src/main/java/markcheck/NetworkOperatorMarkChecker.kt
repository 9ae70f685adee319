/*
 * Compares the SIM operator name with the network operator name and passes when they are equal.
 * The mark applies only when both names can be read.
 */
package markcheck

import app.mark.check.MarkCheckerData
import app.mark.check.MarkType

internal class NetworkOperatorMarkChecker : MarkChecker {
    override val type = MarkType.NetworkOperator

    override fun isApplicable(data: MarkCheckerData): Boolean {
        return data.getSimOperatorName() != null && data.getNetworkOperatorName() != null
    }

    override fun isPassed(data: MarkCheckerData): Boolean {
        val simName = data.getSimOperatorName() ?: throwNotCheckable()
        val networkName = data.getNetworkOperatorName() ?: throwNotCheckable()
        // This is plain String equality, so names that differ only in case or spacing fail.
        return simName == networkName
    }

    override fun collectData(data: MarkCheckerData): Any? {
        // Returns null when either name is missing, so an unchecked mark carries no parcel.
        val simName = data.getSimOperatorName() ?: return null
        val networkName = data.getNetworkOperatorName() ?: return null
        return Parcel(simName, networkName)
    }

    data class Parcel(val simOperatorName: String, val networkOperatorName: String)

    /** The name the mark list gives the parcel. */
    typealias NetworkOperatorResult = Parcel
}

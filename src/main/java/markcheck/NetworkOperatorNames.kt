/*
 * Reads the network and SIM operator names from the fields that locateNetworkFields finds in the
 * checker data. Each getter yields null when no fields are found or the field holds null.
 */
package markcheck

import cellfield.FieldName
import app.mark.check.MarkCheckerData
import networkfields.locateNetworkFields

internal fun MarkCheckerData.getNetworkOperatorName(): String? {
    return networkOperatorFieldValue
}

internal fun MarkCheckerData.getSimOperatorName(): String? {
    return simOperatorFieldValue
}

private val MarkCheckerData.networkOperatorFieldValue: String?
    get() {
        val networkFields = locateNetworkFields(this) ?: return null
        // The cast to String? throws ClassCastException if the field holds a non-null value that
        // is not a String.
        return networkFields.findFieldValue(FieldName.Known.NetworkOperatorField) as String?
    }

private val MarkCheckerData.simOperatorFieldValue: String?
    get() {
        val networkFields = locateNetworkFields(this) ?: return null
        return networkFields.findFieldValue(FieldName.Known.SimOperatorField) as String?
    }

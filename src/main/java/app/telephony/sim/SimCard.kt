/*
 * Holds a SIM slot index plus a nullable subscription ID and names.
 */
package app.telephony.sim

data class SimCard(
        val slotIndex: Int,
        val subscriptionId: Int?,
        val displayName: String?,
        val carrierName: String?
)

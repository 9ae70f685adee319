package network.data

/** The network provider (operator) a SIM is served by. */
data class ProviderInfo(val mcc: Int, val mnc: Int)

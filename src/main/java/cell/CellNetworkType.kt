/*
 * Gives each TelephonyManager network type code an enum entry that carries the code, so code can
 * hold a typed value instead of a raw int. Entry names repeat the TelephonyManager constant names,
 * and from turns a raw platform code back into an entry.
 */
package cell

import android.telephony.TelephonyManager

/**
 * The phone's data network type, one entry per TelephonyManager.NETWORK_TYPE_* code.
 */
enum class CellNetworkType(val code: Int) {
    NETWORK_TYPE_UNKNOWN(TelephonyManager.NETWORK_TYPE_UNKNOWN),
    NETWORK_TYPE_GPRS(TelephonyManager.NETWORK_TYPE_GPRS),
    NETWORK_TYPE_EDGE(TelephonyManager.NETWORK_TYPE_EDGE),
    NETWORK_TYPE_UMTS(TelephonyManager.NETWORK_TYPE_UMTS),
    NETWORK_TYPE_CDMA(TelephonyManager.NETWORK_TYPE_CDMA),
    NETWORK_TYPE_EVDO_0(TelephonyManager.NETWORK_TYPE_EVDO_0),
    NETWORK_TYPE_EVDO_A(TelephonyManager.NETWORK_TYPE_EVDO_A),
    NETWORK_TYPE_1xRTT(TelephonyManager.NETWORK_TYPE_1xRTT),
    NETWORK_TYPE_HSDPA(TelephonyManager.NETWORK_TYPE_HSDPA),
    NETWORK_TYPE_HSUPA(TelephonyManager.NETWORK_TYPE_HSUPA),
    NETWORK_TYPE_HSPA(TelephonyManager.NETWORK_TYPE_HSPA),
    NETWORK_TYPE_IDEN(TelephonyManager.NETWORK_TYPE_IDEN),
    NETWORK_TYPE_EVDO_B(TelephonyManager.NETWORK_TYPE_EVDO_B),
    NETWORK_TYPE_LTE(TelephonyManager.NETWORK_TYPE_LTE),
    NETWORK_TYPE_EHRPD(TelephonyManager.NETWORK_TYPE_EHRPD),
    NETWORK_TYPE_HSPAP(TelephonyManager.NETWORK_TYPE_HSPAP),
    NETWORK_TYPE_GSM(TelephonyManager.NETWORK_TYPE_GSM),
    NETWORK_TYPE_TD_SCDMA(TelephonyManager.NETWORK_TYPE_TD_SCDMA),
    NETWORK_TYPE_IWLAN(TelephonyManager.NETWORK_TYPE_IWLAN),
    NETWORK_TYPE_LTE_CA(19),
    NETWORK_TYPE_NR(TelephonyManager.NETWORK_TYPE_NR);

    /**
     * from searches the entries in order on each call. Both an unmatched code such as -1 and
     * TelephonyManager.NETWORK_TYPE_UNKNOWN itself give NETWORK_TYPE_UNKNOWN, so callers cannot
     * tell them apart.
     */
    companion object {
        /** The entry for a TelephonyManager code; an unknown code gives NETWORK_TYPE_UNKNOWN. */
        fun from(code: Int): CellNetworkType = entries.firstOrNull { it.code == code } ?: NETWORK_TYPE_UNKNOWN
    }
}

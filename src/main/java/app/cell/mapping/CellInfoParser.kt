/*
 * Picks a RadioType for a CellInfo by testing its subclass in order, and the first match wins. The
 * four kinds present on every supported level are tested before the API-level branch, so they
 * resolve on any device. Below API 29, any other kind gives null.
 */
package app.cell.mapping

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import cell.info.RadioType

object CellInfoParser {

    /** The radio type of a cell the phone reports, or null for a kind it doesn't know. */
    fun radioType(cellInfo: CellInfo): RadioType? = when {
        cellInfo is CellInfoGsm -> RadioType.GSM
        cellInfo is CellInfoCdma -> RadioType.CDMA
        cellInfo is CellInfoWcdma -> RadioType.WCDMA
        cellInfo is CellInfoLte -> RadioType.LTE
        // The TD-SCDMA and NR classes exist from API 29.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> null
        cellInfo is CellInfoTdscdma -> RadioType.TDSCDMA
        cellInfo is CellInfoNr -> RadioType.NR
        else -> null
    }
}

/*
 * Converts each radio technology constant to a lowercase name string; the extension delegates to
 * an exhaustive when with one branch per constant.
 */
package app.network

fun cell.info.RadioType.toRadioName(): String = mapRadioType(this)

private fun mapRadioType(radioType: cell.info.RadioType): String = when (radioType) {
    cell.info.RadioType.GSM -> "gsm"
    cell.info.RadioType.CDMA -> "cdma"
    cell.info.RadioType.WCDMA -> "wcdma"
    cell.info.RadioType.LTE -> "lte"
    cell.info.RadioType.TDSCDMA -> "tdscdma"
    cell.info.RadioType.NR -> "nr"
}

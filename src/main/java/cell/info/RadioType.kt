/*
 * Six radio access technologies; RadioTypeKt maps each one to a Generation.
 */
package cell.info

enum class RadioType {
    GSM, CDMA, WCDMA, LTE, TDSCDMA, NR
}

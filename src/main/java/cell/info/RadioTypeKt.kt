/*
 * Maps each radio type to its generation: CDMA goes to the combined G2_G3, and WCDMA and TDSCDMA
 * both go to G3.
 */
package cell.info

fun RadioType.toGeneration(): Generation {
    return when (this) {
        RadioType.GSM -> Generation.G2
        RadioType.CDMA -> Generation.G2_G3
        RadioType.WCDMA -> Generation.G3
        RadioType.LTE -> Generation.G4
        RadioType.TDSCDMA -> Generation.G3
        RadioType.NR -> Generation.G5
    }
}

/*
 * One source's location result for a cell; coordinates are nullable alongside isValid.
 */
package cell.model

class CellLocation(
    val cellLongId: Long,
    val locationSource: LocationSource,
    val isValid: Boolean,
    val lat: Double?,
    val lon: Double?,
    val accuracy: Float?,
    val extra: String?
)

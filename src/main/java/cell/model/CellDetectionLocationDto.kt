/*
 * Detection row: cell local id, coordinates, accuracy; id defaults to 0.
 */
package cell.model

data class CellDetectionLocationDto(
    val id: Long = 0,
    val cellLocalId: Long,
    val lat: Double,
    val lon: Double,
    val accuracy: Float
)

/*
 * Converts between a detected Location2 and its stored CellDetectionLocationDto row, keyed by the
 * cell's key.
 */
package app.cell5

import app.geo.Location2
import cell.info.CellId
import cell.model.CellDetectionLocation
import cell.model.CellDetectionLocationDto

internal fun Location2.toCellEntity(cellId: CellId): CellDetectionLocationDto =
    CellDetectionLocationDto(
        cellLocalId = cellId.key,
        lat = lat, lon = lon, accuracy = acc
    )

/**
 * The row's cellLocalId is passed on as cellLongId, and toGeoPoint rebuilds the position.
 */
internal fun CellDetectionLocationDto.toLocationPair(): CellDetectionLocation =
    CellDetectionLocation(
        cellLongId = cellLocalId,
        detectionLocation = toGeoPoint()
    )

internal fun CellDetectionLocationDto.toGeoPoint(): Location2 =
    Location2(lat, lon, accuracy)

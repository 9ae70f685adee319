/*
 * Maps cell location results between the app's CellLocation and LocationSource types and the
 * stored CellLocationDto. A row with isValid true holds a measured position and an address. A row
 * with isValid false only names the source, and its coordinates are null. toMeasuredSource and
 * toSourceOrNull each read back one kind of row and return null for the other.
 */
package app.cell5

import app.cell.location.CellLocation
import app.cell.location.LocationSource
import app.geo.Location2
import cell.info.CellId
import cell.model.CellLocationDto

internal fun CellLocation.toMeasuredEntity(cellId: CellId): CellLocationDto =
    CellLocationDto(
        cellLongId = cellId.key,
        locationSource = locationSource.toEntitySource(),
        isValid = true,
        lat = location.lat,
        lon = location.lon,
        accuracy = location.acc,
        extra = address
    )

internal fun LocationSource.toSourceEntity(cellId: CellId): CellLocationDto =
    CellLocationDto(
        cellLongId = cellId.key,
        locationSource = toEntitySource(),
        isValid = false,
        lat = null, lon = null, accuracy = null, extra = null
    )

/**
 * UNKNOWN has no stored value and throws IllegalStateException, so both entity builders fail for
 * it.
 */
internal fun LocationSource.toEntitySource(): cell.model.LocationSource = when (this) {
    LocationSource.YANDEX -> cell.model.LocationSource.YANDEX
    LocationSource.OPENCELLID_OPERATOR -> cell.model.LocationSource.OPENCELLID
    LocationSource.OPENCELLID_USER -> cell.model.LocationSource.OPENCELLID_CALCULATED
    LocationSource.EAGLE -> cell.model.LocationSource.EAGLE
    LocationSource.UNKNOWN -> error("unsupported cell location source: $this")
}

/**
 * This is the inverse of toEntitySource. Because the when is exhaustive, any new stored value
 * needs a branch here.
 */
internal fun cell.model.LocationSource.toSource(): LocationSource = when (this) {
    cell.model.LocationSource.YANDEX -> LocationSource.YANDEX
    cell.model.LocationSource.OPENCELLID -> LocationSource.OPENCELLID_OPERATOR
    cell.model.LocationSource.OPENCELLID_CALCULATED -> LocationSource.OPENCELLID_USER
    cell.model.LocationSource.EAGLE -> LocationSource.EAGLE
}

internal fun CellLocationDto.toMeasuredSource(): CellLocation? {
    return if (isValid) {
        // A valid row with a null coordinate throws IllegalArgumentException instead of returning
        // a partial location.
        require(lat != null)
        require(lon != null)
        require(accuracy != null)
        // The message has no column, so only the address comes back from the row.
        CellLocation(
            location = Location2(lat = lat, lon = lon, acc = accuracy),
            locationSource = locationSource.toSource(),
            address = extra,
            message = null
        )
    } else {
        null
    }
}

internal fun CellLocationDto.toSourceOrNull(): LocationSource? {
    return if (isValid) {
        null
    } else {
        locationSource.toSource()
    }
}

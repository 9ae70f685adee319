/*
 * Wraps a cell record with its check results and detection locations, and derives filtered views
 * of those results. The approved, not-found and source lists are recomputed from cellCheckResults
 * on every access, with no caching. Equality and hashing cover only the cell, the results and the
 * locations.
 */
package app.cell3

import app.geo.Location2
import cell.info.CellRecord

/**
 * Сущность для связи данных, контекста с результатом проверки
 */
class CellLocationInfo(
    val cell: CellRecord,
    checkedCells: List<CellCheckResult>,
    locations: List<Location2>
) {
    val cellCheckResults = checkedCells
    val cellDetectionLocations = locations
    val cellMeta = cell.cellId
    val timestamp = cellMeta.key
    val locationSources get() = cellCheckResults.map { it.locationSource }
    val approvedLocations get() = approvedResults.map { it.cellWithLocation.location }
    val approvedResults get() = cellCheckResults.filterIsInstance<CellCheckResult.CellApproved>()
    val notFoundResults get() = cellCheckResults.filterIsInstance<CellCheckResult.CellNotFound>()

    /**
     * Gives the same list as approvedLocations.
     */
    val approvedCellLocations get() = approvedResults.map { it.cellWithLocation.location }

    fun hasApprovedCells() = cellCheckResults.any { it is CellCheckResult.CellApproved }
    fun hasCheckResults() = cellCheckResults.any()
    /**
     * Unlike negating hasApprovedCells, this returns false for an empty result list, so having no
     * results does not count as all not found.
     */
    fun allCellsNotFound() = cellCheckResults.isNotEmpty() && cellCheckResults.all { it is CellCheckResult.CellNotFound }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellLocationInfo) return false

        if (cell != other.cell) return false
        if (cellCheckResults != other.cellCheckResults) return false
        if (cellDetectionLocations != other.cellDetectionLocations) return false

        return true
    }

    /**
     * Combines the same three fields as equals, using the 31 multiplier, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = cell.hashCode()
        result = 31 * result + cellCheckResults.hashCode()
        result = 31 * result + cellDetectionLocations.hashCode()
        return result
    }

    override fun toString(): String {
        return "CellLocationInfo(cell=$cell, cellCheckResults=$cellCheckResults, cellDetectionLocations=$cellDetectionLocations)"
    }


}

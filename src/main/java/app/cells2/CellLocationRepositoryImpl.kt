/*
 * Combines a local data source and a remote cell source into cell location information. Per-cell
 * lookups go through a tiered cache whose functions are built here. A remote load merges fetched
 * check results with locally recorded detections. A disk load rebuilds the same shape from local
 * notes, labels and records, and the save step writes notes and labels back in that shape. Bulk
 * listing reads three local lists and groups them by cell key. Detection records are written by
 * addDetectionLocation, not by the save step.
 */
package app.cells2

import app.cell.location.CellWithLocation
import app.cell.location.CellLocation
import app.cell.location.LocationSource
import app.cell3.CellCheckResult
import app.cell3.CellLocationInfo
import app.network.CellSource
import app.data.DataSource
import app.geo.Location2
import cache.TieredCache
import cell.info.CellId
import cell.info.CellRecord
import cell.model.CellDetectionLocation
import cell.model.CellNotFoundInSource
import j8.Completable
import j8.Single
import j8.k_2
import rx.data.zipPair
import rx.data.zipTriple
import state.DataState

class CellLocationRepositoryImpl(
    localCellLocationDs: DataSource,
    remoteCellLocationDs: CellSource
) : CellLocationRepository {

    private val localDs = localCellLocationDs
    private val remoteDs = remoteCellLocationDs
    /**
     * The cache is keyed by the whole CellRecord. The disk loader reads notes as approved
     * locations, labels as sources where the cell was not found, and records as detection
     * locations, matching what saveLocationInfo and addDetectionLocation write.
     */
    private val cache = TieredCache<CellRecord, CellLocationInfo>(
        loadFun = { record -> loadLocations(record) },
        makeSaveFun = { _, locationInfo -> saveLocationInfo(locationInfo) },
        loadDiskFun = { cell ->
            val notesStream = localDs.getNotes(cell.cellId)
            val labelsStream = localDs.getLabels(cell.cellId)
            val recordsStream = localDs.getRecords(cell.cellId)

            zipTriple(notesStream, labelsStream, recordsStream).map { (approvedLocations, notFound, detections) ->
                val detectionInfo = buildDetectionInfos(cell, approvedLocations, notFound)
                val locationInfo = CellLocationInfo(
                    cell = cell,
                    checkedCells = detectionInfo,
                    locations = detections
                )
                DataState(locationInfo)
            }
        }
    )

    override fun addDetectionLocation(cell: CellRecord, detectionLocation: Location2): Completable {
        return Completable.fromAction {
            localDs.saveRecord(cell, detectionLocation)
        }
    }

    override fun getDetectionLocations(cellId: CellId): Single<List<Location2>> {
        return localDs.getRecords(cellId)
    }

    override fun getCellLocations(): Single<List<CellLocationInfo>> {
        val tagsStream = localDs.getTags()
        val placesStream = localDs.getPlaces()
        val categoriesStream = localDs.getCategories()

        return zipTriple(tagsStream, placesStream, categoriesStream).map { (tags, places, categories) ->
            zipCellLocations(tags, places, categories)
        }
    }

    override fun observeLocationInfo(cell: CellRecord): k_2<DataState<CellLocationInfo>> {
        return cache.observe(cell)
    }

    override fun getCellCount(): Single<Int> = localDs.getTotal()

    /**
     * Groups the three lists by cellId.key. Keys come only from approved and not-found entries, so
     * a detection whose cellLongId matches neither is dropped. Output follows each key's first
     * appearance, approved cells first, and each info lists approved results before not-found
     * ones. Example: tags for A and B, places for B and C, and detections for A and D give infos
     * A, B and C; B has one approved and one not-found result, and D's detection is lost.
     */
    private fun zipCellLocations(
        tags: List<CellWithLocation>,
        places: List<CellNotFoundInSource>,
        categories: List<CellDetectionLocation>
    ): List<CellLocationInfo> {

        val approvedCells = tags.map { it.cell }
        val notFoundCells = places.map { it.cell }

        val cells = approvedCells + notFoundCells

        val cellIds = cells.map { it.cellId.key }.toSet()

        val cellLocations = mutableListOf<CellLocationInfo>()
        for (cellId in cellIds) {
            // This is the first record with the key, taken from tags before places. It becomes the
            // info's cell and the cell of its not-found results, while approved results keep their
            // own CellWithLocation.
            val cellInfo = cells.find { it.cellId.key == cellId }

            val cellLocationInfo = cellInfo?.let { foundCell ->
                val approvedCells = tags.filter { it.cell.cellId.key == cellId }.map { CellCheckResult.CellApproved(it) }
                val notFoundCells = places.filter { it.cell.cellId.key == cellId }
                    .map { CellCheckResult.CellNotFound(foundCell, it.notFoundInSource) }
                val cellDetections = categories.filter { it.cellLongId == cellId }
                CellLocationInfo(
                    cell = foundCell,
                    checkedCells = approvedCells + notFoundCells,
                    locations = cellDetections.map { it.detectionLocation }
                )
            }

            cellLocationInfo?.let { cellLocations.add(it) }
        }

        return cellLocations
    }

    /**
     * Pairs each approved location with the cell as a CellApproved and each not-found source as a
     * CellNotFound, with approved entries first.
     */
    private fun buildDetectionInfos(
        cell: CellRecord,
        approvedLocations: List<CellLocation>,
        notFoundLocations: List<LocationSource>
    ): List<CellCheckResult> {
        val approvedLocationInfos = approvedLocations.map { approved ->
            CellCheckResult.CellApproved(CellWithLocation(cell, approved))
        }
        val notFoundLocationInfos = notFoundLocations.map { notFound ->
            CellCheckResult.CellNotFound(
                cell = cell,
                locationSource = notFound
            )
        }
        return approvedLocationInfos + notFoundLocationInfos
    }

    /**
     * Zips a remote fetch with local detection records and drops null entries from the fetch. When
     * none remain, error throws IllegalStateException inside the map instead of building an info.
     */
    private fun loadLocations(cell: CellRecord): Single<CellLocationInfo> {
        val foundTowers = remoteDs.fetch(cell)
        val recordsStream = localDs.getRecords(cell.cellId)

        val resultStream = zipPair(foundTowers, recordsStream).map { (foundInSource, recordedLocations) ->

            CellLocationInfo(
                cell = cell,
                // A check in which no source answered fails, so the cell's saved answers stand in.
                checkedCells = foundInSource.filterNotNull().ifEmpty { error("No source answered for $cell") },
                locations = recordedLocations,
            )
        }

        return resultStream
    }

    /**
     * Writes one note per approved location and one label per not-found result, the shapes the
     * disk loader reads back. Detection locations are not written here.
     */
    private fun saveLocationInfo(locationInfo: CellLocationInfo) {
        locationInfo.approvedLocations.forEach { location ->
            localDs.saveNote(locationInfo.cell, location)
        }
        locationInfo.notFoundResults.forEach { notFound ->
            localDs.saveLabel(locationInfo.cell, notFound.locationSource)
        }
    }
}

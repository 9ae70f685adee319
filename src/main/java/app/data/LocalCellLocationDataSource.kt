/*
 * Writes run synchronously on the caller's thread through the DAOs, while every read is put on
 * subscribeOnIo. getPlaces and getTags need the cell itself, so they join CellLocation rows to
 * Cell rows by key in withCells. That join is why saveNote and saveLabel write the Cell row before
 * the CellLocation row.
 */
package app.data

import app.cell.location.CellWithLocation
import app.geo.Location2
import app.cell.location.LocationSource
import app.cell.location.CellLocation
import app.cell5.toCellEntity
import app.cell5.toCellInfo
import app.cell5.toCellInfoRecord
import app.cell5.toGeoPoint
import app.cell5.toLocationPair
import app.cell5.toMeasuredEntity
import app.cell5.toMeasuredSource
import app.cell5.toSourceEntity
import app.cell5.toSourceOrNull
import cell.info.CellId
import cell.info.CellRecord
import cell.model.CellDetectionLocation
import cell.model.CellNotFoundInSource
import j8.r_2
import ru.zenlafen.eagle.feature.cells_verification.impl.db.LocalCellLocationDb
import rx.data.subscribeOnIo
import rx.data.zipPair

/**
 * The local data source over the Room database: a checked cell is a Cell row, each source's answer
 * for it a CellLocation row (with coordinates when the source approved it, without when the cell
 * was not found there), and each detection point a CellDetectionLocation row. Reads run on the io
 * scheduler, as Room keeps the main thread free of queries.
 */
internal class LocalCellLocationDataSource(db: LocalCellLocationDb) : DataSource {

    private val cellDao = db.getCellDao()
    private val cellLocationDao = db.getCellLocationDao()
    private val detectionDao = db.getCellDetectionLocationDao()

    override fun getTotal(): r_2<Int> = cellDao.count.subscribeOnIo()

    override fun getCategories(): r_2<List<CellDetectionLocation>> =
        detectionDao.getAll().map { rows -> rows.map { it.toLocationPair() } }.subscribeOnIo()

    /**
     * Rows that toSourceOrNull rejects are dropped, as are rows whose cell has no Cell row.
     */
    override fun getPlaces(): r_2<List<CellNotFoundInSource>> =
        withCells(cellLocationDao.getEntries()) { cell, row ->
            row.toSourceOrNull()?.let { CellNotFoundInSource(cell, it) }
        }

    override fun getTags(): r_2<List<CellWithLocation>> =
        withCells(cellLocationDao.getPending()) { cell, row ->
            row.toMeasuredSource()?.let { CellWithLocation(cell, it) }
        }

    override fun getRecords(cellId: CellId): r_2<List<Location2>> =
        detectionDao.getSince(cellId.key).map { rows -> rows.map { it.toGeoPoint() } }.subscribeOnIo()

    /**
     * getNotes and getLabels read the same rows for the key. A row appears here when
     * toMeasuredSource accepts it, and in getLabels when toSourceOrNull does.
     */
    override fun getNotes(cellId: CellId): r_2<List<CellLocation>> =
        cellLocationDao.getEntriesSince(cellId.key).map { rows -> rows.mapNotNull { it.toMeasuredSource() } }.subscribeOnIo()

    override fun getLabels(cellId: CellId): r_2<List<LocationSource>> =
        cellLocationDao.getEntriesSince(cellId.key).map { rows -> rows.mapNotNull { it.toSourceOrNull() } }.subscribeOnIo()

    /**
     * Only the detection point is written, with no Cell or CellLocation row, so this call alone
     * never makes the cell appear in getPlaces or getTags.
     */
    override fun saveRecord(record: CellRecord, location: Location2) =
        detectionDao.add(location.toCellEntity(record.cellId))

    override fun saveNote(record: CellRecord, note: CellLocation) {
        // The Cell insert replaces any row with the same key, so saving a cell again does not
        // duplicate it. The two writes are not in one transaction, so if the second throws, the
        // Cell row stays.
        cellDao.addItem(record.toCellInfo())
        cellLocationDao.update(note.toMeasuredEntity(record.cellId))
    }

    override fun saveLabel(record: CellRecord, label: LocationSource) {
        cellDao.addItem(record.toCellInfo())
        cellLocationDao.update(label.toSourceEntity(record.cellId))
    }

    /**
     * Pairs each CellLocation row with its cell, read back from the Cell rows by key.
     */
    private fun <T : Any> withCells(
        rows: r_2<List<cell.model.CellLocation>>,
        mapper: (CellRecord, cell.model.CellLocation) -> T?
    ): r_2<List<T>> = zipPair(cellDao.getItems(), rows).map { (cells, locations) ->
        val cellsByKey = cells.associate { it.localId to it.toCellInfoRecord() }
        // zipPair waits for both reads. A CellLocation row is left out when its cellLongId has no
        // Cell row or when the mapper returns null, so rows keyed 1 and 2 with only cell 1 stored
        // give at most one item.
        locations.mapNotNull { row -> cellsByKey[row.cellLongId]?.let { mapper(it, row) } }
    }.subscribeOnIo()
}

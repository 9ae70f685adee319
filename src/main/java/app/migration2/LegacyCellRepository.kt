/*
 * Records in key-value storage that legacy data migration is done, reads that flag back, and
 * streams legacy cells from the database helper as cell records via the mapper. The database is
 * opened when the cell stream is subscribed and closed in its finally step, so it stays open only
 * while a subscriber is active.
 */
package app.migration2

import app.optional.Optional
import app.store2.KeyValueStore
import cell.info.CellRecord
import cell.info2.CellInfo2
import talmenix.LegacyDataMigrationRepository
import belsanex.CellDatabaseHelper
import j8.b_2
import j8.r_2

internal class LegacyCellRepository(
    private val storage: KeyValueStore,
    private val dataBaseHelper: CellDatabaseHelper,
    private val legacyCellMapper: LegacyCellMapper
) : LegacyDataMigrationRepository {

    /**
     * Only writes the flag as true; no cell data is moved here.
     */
    override fun migrate(): b_2 = storage.put(STORAGE_KEY_LEGACY_DATA_MIGRATION_DONE, true)

    override fun isMigrationDone(): r_2<Boolean> {
        return storage
            .getOptional<Boolean>(STORAGE_KEY_LEGACY_DATA_MIGRATION_DONE, Boolean::class.java)
            .map(::unwrapBoolean)
    }

    override fun legacyCells(): r_2<List<CellRecord>> {
        return dataBaseHelper
            .observeCells()
            .map(::mapCells)
            .doOnSubscribe { openDataBase() }
            .doFinally { closeDataBase() }
    }

    /**
     * A missing flag reads as false, so migration counts as not done until migrate has stored it.
     */
    private fun unwrapBoolean(optionalBoolean: Optional<Boolean>): Boolean = optionalBoolean.getOrNull() ?: false

    private fun mapCells(legacyCellList: List<CellInfo2>): List<CellRecord> {
        return legacyCellList.map(legacyCellMapper::map)
    }

    private fun openDataBase() {
        dataBaseHelper.ensureOpen(false)
    }

    private fun closeDataBase() {
        dataBaseHelper.close()
    }

    companion object {
        private const val STORAGE_KEY_LEGACY_DATA_MIGRATION_DONE = "STORAGE_KEY_LEGACY_DATA_MIGRATION_DONE"
    }
}

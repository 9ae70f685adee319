/*
 * Declares the Room database's three DAO getters and a clearAllTables that empties its tables by
 * explicit DELETE statements.
 */
package ru.zenlafen.eagle.feature.cells_verification.impl.db

import androidx.room.RoomDatabase
import app.data.CounterStore
import app.data.EntryStore
import app.data.RecordStore

/**
 * The local database of checked cells (table Cell), their locations per source (CellLocation)
 * and the points where they were detected (CellDetectionLocation). Room builds it from
 * LocalCellLocationDb_Impl.
 */
abstract class LocalCellLocationDb : RoomDatabase() {

    abstract fun getCellDao(): CounterStore

    abstract fun getCellLocationDao(): EntryStore

    abstract fun getCellDetectionLocationDao(): RecordStore

    /**
     * All the deletes run in one transaction, so a failure leaves every table as it was.
     */
    override fun clearAllTables() = runInTransaction {
        TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
    }

    private companion object {
        /**
         * A table added to the database must also be listed here, or clearAllTables leaves its
         * rows in place.
         */
        val TABLES = listOf("Cell", "CellLocation", "CellDetectionLocation")
    }
}

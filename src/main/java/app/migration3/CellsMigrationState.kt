/*
 * Describes the migration progress of cells as idle, done, or a list of CellRecord items waiting
 * to be migrated.
 */
package app.migration3

import cell.info.CellRecord

sealed class CellsMigrationState {
    class CellsForMigration(val cells: List<CellRecord>) : CellsMigrationState() {

        /**
         * Equality and hash use only the cells list, so two instances holding equal lists compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CellsForMigration) return false

            if (cells != other.cells) return false

            return true
        }

        override fun hashCode(): Int {
            return cells.hashCode()
        }

        override fun toString(): String {
            return "CellsForMigrationExist(cells=$cells)"
        }
    }

    object Done : CellsMigrationState()

    object Idle : CellsMigrationState()
}

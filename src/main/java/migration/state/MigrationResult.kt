/*
 * Sealed migration outcomes: three singleton states, plus a done state holding the migrated and
 * found cell counts.
 */
package migration.state

sealed class MigrationResult {
    object Idle : MigrationResult()
    object Unavailable : MigrationResult()
    object Cancelled : MigrationResult()
    data class MigrationDone(val migratedCellsCount: Int, val foundCellsCount: Int) :
        MigrationResult()
}

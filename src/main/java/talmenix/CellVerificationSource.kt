/*
 * Declares running the legacy cell migration, its verification result and the state of cells
 * awaiting migration.
 */
package talmenix

import j8.b_2
import j8.r_2
import migration.state.MigrationResult
import app.migration3.CellsMigrationState

interface CellVerificationSource {
    fun migrate(): b_2
    fun verificationState(): r_2<MigrationResult>
    fun cellsState(): r_2<CellsMigrationState>
}

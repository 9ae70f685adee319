/*
 * Answers migration queries by combining LegacyDataMigrationRepository with per-cell lookups from
 * CellMarkRepository. Both state queries first ask isMigrationDone. Once migration is done,
 * cellsState gives Idle and verificationState gives Unavailable. Otherwise the legacy cells are
 * loaded. cellsState reports CellsForMigration, or Done for an empty list, while verificationState
 * checks each cell.
 */
package talmenix

import app.mark.repo.CellMarkRepository
import app.cell3.CellCheckResult
import app.cell3.CellLocationInfo
import app.migration3.CellsMigrationState
import cell.info.CellRecord
import j8.b_2
import j8.r_2
import migration.state.MigrationResult
import rx.data.justSingle
import rx.data.unwrapData

class CellVerificationSourceImpl(
    private val legacyDataMigrationRepo: LegacyDataMigrationRepository,
    private val cellMapInteractor: CellMarkRepository
) : CellVerificationSource {

    override fun migrate(): b_2 {
        return legacyDataMigrationRepo.migrate()
    }

    override fun verificationState(): r_2<MigrationResult> {
        return legacyDataMigrationRepo.isMigrationDone().flatMap { isMigrationDone ->
            verificationStateOf(
                isMigrationDone
            )
        }

    }

    override fun cellsState(): r_2<CellsMigrationState> {
        return legacyDataMigrationRepo.isMigrationDone().flatMap(
            ::migrationState
        )
    }

    private fun migrationState(isMigrationDone: Boolean): r_2<CellsMigrationState> = when (isMigrationDone) {
        true -> justSingle(CellsMigrationState.Idle)
        else -> {
            legacyDataMigrationRepo.legacyCells().map(::toCellsState)
        }
    }

    private fun toCellsState(cells: List<CellRecord>): CellsMigrationState = if (cells.isNotEmpty())
        CellsMigrationState.CellsForMigration(cells)
    else CellsMigrationState.Done


    private fun verificationStateOf(migrationDone: Boolean ): r_2<MigrationResult> = if (migrationDone)
        justSingle(
            MigrationResult.Unavailable
        )
    else legacyDataMigrationRepo.legacyCells().flatMap(::verifyCells)

    /**
     * Each cell contributes the first value of its unwrapped observeCellsFor stream, and all of
     * them are zipped together. If any lookup fails, the result becomes Cancelled. An empty list
     * skips the zip and gives Idle.
     */
    private fun verifyCells(cells: List<CellRecord>): r_2<MigrationResult> = if (cells.isNotEmpty()) {
        r_2.zip(cells.map {
            cellMapInteractor.observeCellsFor(it).unwrapData().firstOrError()
        }) { countVerifiedCells(cells, it) }
            .onErrorResumeNext(justSingle(MigrationResult.Cancelled))

    } else justSingle(MigrationResult.Idle)

    /**
     * zip passes its results as an untyped array in the same order as cells, so each one is cast
     * back to CellLocationInfo. A cell counts as verified when any of its check results is
     * CellApproved; for example, 3 cells with 2 approved give MigrationDone(2, 3).
     */
    private fun countVerifiedCells(
        cells: List<CellRecord>,
        arrayOfAnyCellLocationInfo: Array<out Any>
    ): MigrationResult = arrayOfAnyCellLocationInfo
        .map { it as CellLocationInfo }
        .count { (cellCheckResults) ->
            cellCheckResults.any { it is CellCheckResult.CellApproved }
        }
        .let { MigrationResult.MigrationDone(it, cells.size)}

}

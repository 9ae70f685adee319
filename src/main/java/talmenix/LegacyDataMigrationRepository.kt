/*
 * Data source for legacy cell records, running the migration, and its completion flag.
 */
package talmenix

import cell.info.CellRecord
import j8.b_2
import j8.r_2

interface LegacyDataMigrationRepository {
   fun migrate(): b_2
   fun isMigrationDone(): r_2<Boolean>
   fun legacyCells(): r_2<List<CellRecord>>
}

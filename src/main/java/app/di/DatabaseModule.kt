/*
 * Builds a Koin module holding one shared LegacyDataMigrationRepository, backed by a
 * LegacyCellRepository over the given helper, and one shared LegacyCellMapper.
 */
package app.di

import app.migration2.LegacyCellMapper
import app.migration2.LegacyCellRepository
import talmenix.LegacyDataMigrationRepository
import belsanex.CellDatabaseHelper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DatabaseModule {

    fun createModule(dataBaseHelper: CellDatabaseHelper): Module {
        return module {
            // The first dependency is looked up under a named qualifier and the third is resolved
            // by type from the same Koin graph.
            single<LegacyDataMigrationRepository> {
                LegacyCellRepository(
                    get(named("STORAGE_ID_LEGACY_DATA_MIGRATION")),
                    dataBaseHelper,
                    get()
                )
            }
            single { LegacyCellMapper() }
        }
    }

}

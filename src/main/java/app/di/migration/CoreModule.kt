/*
 * Registers the migration store and the cell verification source it uses as Koin singletons. The
 * store combines a start-effect source, a reducer, a news producer and an effect handler. The
 * bootstrapper and the effect handler both receive the same CellVerificationSource instance.
 */
package app.di.migration

import app.legacymigration.MigrationEffectHandler
import app.legacymigration.MigrationNewsProducer
import app.legacymigration.MigrationStartEffectSource
import app.legacymigration.MigrationStateReducer
import app.mark.repo.CellMarkRepository
import app.migration.MigrationStore
import talmenix.CellVerificationSource
import talmenix.CellVerificationSourceImpl
import talmenix.LegacyDataMigrationRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModule {
    fun createModule(): Module {
        return module {
            single {
                MigrationStore(
                    bootstrapper = MigrationStartEffectSource(
                        legacyDataMigrationInteractor = get<CellVerificationSource>(),
                    ),
                    reducer = MigrationStateReducer(),
                    newsPublisher = MigrationNewsProducer(),
                    actor = MigrationEffectHandler(
                        legacyDataMigrationInteractor = get<CellVerificationSource>(),
                    )
                )
            }

            // Needs LegacyDataMigrationRepository and CellMarkRepository to be defined elsewhere
            // in the container, because this module declares neither.
            single<CellVerificationSource> {
                CellVerificationSourceImpl(
                    legacyDataMigrationRepo = get<LegacyDataMigrationRepository>(),
                    cellMapInteractor = get<CellMarkRepository>(),
                )
            }
        }
    }

}

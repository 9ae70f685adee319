/*
 * Builds the Koin module that binds each cell interface to one shared implementation.
 */
package injection

import app.cell2.CellFieldLabelMapper
import app.cell2.CellLabelFormatter
import app.cell2.CellVisibilityStyleMapper
import app.cellicon.CellIconMapper
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import org.koin.dsl.module

/**
 * App di module.
 */
object AppModule {
    fun createModule() = module {
        single<CellIconResolver> { CellFieldLabelMapper() }
        single<CellIconMapper> { CellVisibilityStyleMapper() }
        // The formatter receives whatever instance is bound to CellIconResolver above, so changing
        // that binding changes its resolver.
        single<CellPrintableMapper> {
            CellLabelFormatter(
                iconResolver = get<CellIconResolver>()
            )
        }
    }
}

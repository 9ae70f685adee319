/*
 * Builds a Koin module that wires the cell mappers and CellsStore, passing the two radius settings
 * only to the location mapper.
 */
package app.di2

import app.cellmap.CellInfoReducer
import app.cellmap.CellMapActor
import app.cellmap.InitialEffects
import app.cellmap.LocationMapperReducer
import app.cells.CellsStore
import org.koin.dsl.module
import cell.api.FieldMapper
import cell.api.LocationMapper
import cell.mapping.CellFieldMapper
import cell.mapping.CellInfoMapper
import cell.mapping.CellLocationMapper
import org.koin.core.module.Module

object DiModules {
    fun createModule(
        minRadius: Int,
        radiusMargin: Int
    ): Module = module {
        // Each get() is resolved by type when the single is first requested, and single keeps that
        // one instance for all later requests.
        single<FieldMapper> { CellFieldMapper(get(), get(), get()) }
        single { CellInfoMapper() }
        single {
            // The last get() is resolved by whatever type CellsStore's constructor expects there.
            CellsStore(
                CellMapActor(get()),
                CellInfoReducer(get()),
                InitialEffects(get(), get(), get()),
                LocationMapperReducer(get()),
                get()
            )
        }
        // Registered under the LocationMapper interface only, so a lookup by the
        // CellLocationMapper type finds nothing.
        single<LocationMapper> { CellLocationMapper(minRadius, radiusMargin) }
    }
}

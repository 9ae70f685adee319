/*
 * Builds a Koin module with two singletons: a SimCardSelector assembled from an initializer, a
 * middleware, a reducer and an event mapper, and SimCardItemMapper bound to the SimCardConverter
 * type.
 */
package app.scan.di

import galsavio.CellDataEventMapper
import galsavio.CellDataInitializer
import galsavio.CellDataMiddleware
import galsavio.CellDataReducer
import org.koin.core.module.Module
import org.koin.dsl.module
import app.simcard.mapping.SimCardItemMapper
import app.tracking.SimCardConverter
import app.tracking.SimCardSelector

/**
 * Koin-модуль: регистрирует [SimCardSelector] и [SimCardConverter] как single.
 */
object DataModule {
    fun createDataModule(): Module = module {
        single {
            // The middleware's interactor comes from get(), so another loaded module must bind it
            // before this single is first requested.
            SimCardSelector(
                bootstrapper = CellDataInitializer(),
                actor = CellDataMiddleware(cellDataInteractor = get()),
                reducer = CellDataReducer(),
                newsPublisher = CellDataEventMapper(),
            )
        }
        single<SimCardConverter> { SimCardItemMapper() }
    }
}

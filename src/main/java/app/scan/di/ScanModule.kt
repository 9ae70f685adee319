/*
 * Builds a Koin module with one LocationTracker singleton. A cell action source is the
 * bootstrapper, a map effect handler is the actor, and a fresh reducer and result mapper complete
 * it. The radius and probability arguments are captured by the module lambda and passed unchanged
 * to the effect handler.
 */
package app.scan.di

import cellmap.CellActionSource
import cellmap.CellMapEffectHandler
import cellmap.CellMapResultMapper
import cellmap.CellMapStateReducer
import celldata.CellDataInteractor
import app.mark.repo.CellMarkRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import scansettings.ScanSettings
import app.tracking.LocationTracker

/**
 * Koin-модуль сканирования: регистрирует [LocationTracker] как single.
 */
object ScanModule {
    fun createScanModule(
        proximityRadiusMeters: Int,
        strongProbabilityMeters: Float,
    ): Module = module {
        single {
            // ScanSettings, CellDataInteractor and CellMarkRepository are resolved only when the
            // tracker is first requested, so other modules must provide them by then.
            val scanSettings: ScanSettings = get()
            val cellDataInteractor: CellDataInteractor = get()
            val cellActionSource = CellActionSource(cellDataInteractor, scanSettings)
            val cellMarkRepository: CellMarkRepository = get()
            val cellMapEffectHandler = CellMapEffectHandler(
                cellMarkRepository, proximityRadiusMeters, strongProbabilityMeters
            )
            LocationTracker(
                bootstrapper = cellActionSource,
                actor = cellMapEffectHandler,
                reducer = CellMapStateReducer(),
                newsPublisher = CellMapResultMapper(),
            )
        }
    }
}

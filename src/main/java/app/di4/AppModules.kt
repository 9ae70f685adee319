package app.di4

import app.cell.CellSource
import app.cellcheck.CellCheckMapper
import app.cellcheck.ConfidenceCalculator
import app.cellcheck.DefaultConfidenceCalculator
import app.cellicon.CellIconMapper
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import app.cellprovider.CellProvider
import app.feature.scan.ScanActionHandler
import app.feature.scan.ScanEffectMapper
import app.feature.scan.ScanReducer
import app.feature.scan.ScanStartSource
import app.gateway.SessionFactory
import cell.source.CellObserver
import celldata.CellDataInteractor
import cellobserver.LevelCellObserver
import markcheck.MarkCheckRunner
import news.feed.MarkStore
import settings.ScanSettings

object AppModules {
    /**
     * level is captured by the CellObserver factory, so each module built here fixes the level
     * that LevelCellObserver receives.
     */
    fun createModule(level: Int): ed.a_2 {
        // Every block binds one type with the Single kind and identical options; only the type and
        // its factory differ. The store's factory resolves CellObserver and ConfidenceCalculator,
        // both bound further down, so changing those bindings changes what the scan handler and
        // reducer receive.
        return kd.a_2.b(false, false, { module: ed.a_2 ->
            module.b().let { rootScope ->
                id.c_2.g(
                    rootScope,
                    bd.a_2<MarkStore>(
                        rootScope,
                        MarkStore::class,
                        null,
                        { scope: id.a_2, _: fd.a_2 ->
                            MarkStore(
                                ScanStartSource(),
                                ScanActionHandler(
                                    scope.g(CellObserver::class, null, null),
                                    scope.g(SessionFactory::class, null, null),
                                    scope.g(ScanSettings::class, null, null),
                                    scope.g(CellDataInteractor::class, null, null)
                                ),
                                ScanReducer(scope.g(ConfidenceCalculator::class, null, null)),
                                ScanEffectMapper()
                            )
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.d(false, false),
                        null,
                        null,
                        384,
                        null
                    ),
                    false,
                    2,
                    null
                )
            }
            // This binds app.cell.CellSource, not app.cell4.CellSource, to CellCheckMapper.
            module.b().let { rootScope ->
                id.c_2.g(
                    rootScope,
                    bd.a_2<CellSource>(
                        rootScope,
                        CellSource::class,
                        null,
                        { scope: id.a_2, _: fd.a_2 ->
                            CellCheckMapper(
                                scope.g(CellIconMapper::class, null, null),
                                scope.g(CellPrintableMapper::class, null, null),
                                scope.g(CellIconResolver::class, null, null)
                            )
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.d(false, false),
                        null,
                        null,
                        384,
                        null
                    ),
                    false,
                    2,
                    null
                )
            }
            // MarkCheckRunner has no dependencies; the CellObserver factory below takes its runner
            // from this binding.
            module.b().let { rootScope ->
                id.c_2.g(
                    rootScope,
                    bd.a_2<MarkCheckRunner>(
                        rootScope,
                        MarkCheckRunner::class,
                        null,
                        { scope: id.a_2, _: fd.a_2 ->
                            MarkCheckRunner()
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.d(false, false),
                        null,
                        null,
                        384,
                        null
                    ),
                    false,
                    2,
                    null
                )
            }
            // The only CellObserver bound here is LevelCellObserver; ScanActionHandler gets it
            // through the store's factory.
            module.b().let { rootScope ->
                id.c_2.g(
                    rootScope,
                    bd.a_2<CellObserver>(
                        rootScope,
                        CellObserver::class,
                        null,
                        { scope: id.a_2, _: fd.a_2 ->
                            val runner: MarkCheckRunner = scope.g(MarkCheckRunner::class, null, null)
                            // CellProvider is not bound in this module; the scope must supply it.
                            val provider: CellProvider = scope.g(CellProvider::class, null, null)
                            // Passed by name so the runner lands on the markCheckRunner parameter
                            // whatever its position.
                            LevelCellObserver(provider, level, markCheckRunner = runner)
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.d(false, false),
                        null,
                        null,
                        384,
                        null
                    ),
                    false,
                    2,
                    null
                )
            }
            // DefaultConfidenceCalculator is the only ConfidenceCalculator this module binds;
            // ScanReducer receives it.
            module.b().let { rootScope ->
                id.c_2.g(
                    rootScope,
                    bd.a_2<ConfidenceCalculator>(
                        rootScope,
                        ConfidenceCalculator::class,
                        null,
                        { scope: id.a_2, _: fd.a_2 ->
                            DefaultConfidenceCalculator()
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.d(false, false),
                        null,
                        null,
                        384,
                        null
                    ),
                    false,
                    2,
                    null
                )
            }
        }, 3, null)
    }
}

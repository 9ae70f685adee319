/*
 * Builds a Koin module for the scan feature: a MarkStore assembled from a start source, action
 * handler, reducer and effect mapper, plus the observer, check runner, confidence calculator and
 * cell-source mapping it relies on. Each definition is saved into the module's root scope together
 * with a factory lambda. The lambda looks up its dependencies from the scope only when an instance
 * is built, so the order of the blocks here does not matter. The level argument reaches only the
 * observer. SessionFactory, CellStateProvider, ScanSettings, CellDataInteractor and the three icon
 * collaborators are not registered here, so other modules loaded into the same scope must supply
 * them.
 */
package app.di4

import app.cell.CellSource
import app.cellcheck.CellCheckMapper
import app.cellcheck.ConfidenceCalculator
import app.cellcheck.DefaultConfidenceCalculator
import app.cellicon.CellIconMapper
import app.cellicon.CellIconResolver
import app.cellicon.CellPrintableMapper
import app.feature.scan.ScanActionHandler
import app.feature.scan.ScanEffectMapper
import app.feature.scan.ScanReducer
import app.feature.scan.ScanStartSource
import app.gateway.SessionFactory
import app.mark.repo.CellStateProvider
import cell.source.CellObserver
import celldata.CellDataInteractor
import cellobserver.LevelCellObserver
import markcheck.MarkCheckRunner
import news.feed.MarkStore
import settings.ScanSettings
import org.koin.dsl.module
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Holds no state, so each createModule call builds a new module, and two calls with different
 * levels produce two modules that register the same types.
 */
object AppModules {
    /**
     * level is captured by the CellObserver factory lambda, so the observer's level is fixed once
     * the module is built.
     */
    fun createModule(level: Int): ed.a_2 {
        return module(false, false, { val module: ed.a_2 = this
            module.rootScope.let { rootScope ->
                rootScope.save(
                    bd.a_2<MarkStore>(
                        rootScope,
                        MarkStore::class,
                        null,
                        { _: DefinitionParameters -> val scope: Scope = this
                            // ScanStartSource and ScanEffectMapper are constructed directly rather
                            // than resolved from the scope, so other modules cannot swap them out.
                            // The handler and reducer are also built inline, and only their own
                            // dependencies come from the scope.
                            MarkStore(
                                ScanStartSource(),
                                ScanActionHandler(
                                    scope.get(CellObserver::class, null, null),
                                    scope.get(CellStateProvider::class, null, null),
                                    scope.get(ScanSettings::class, null, null),
                                    scope.get(CellDataInteractor::class, null, null)
                                ),
                                ScanReducer(scope.get(ConfidenceCalculator::class, null, null)),
                                ScanEffectMapper()
                            )
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.makeOptions(false, false),
                    ),
                    false,
                )
            }
            // This binds app.cell.CellSource, not app.network.CellSource, to CellCheckMapper.
            module.rootScope.let { rootScope ->
                rootScope.save(
                    bd.a_2<CellSource>(
                        rootScope,
                        CellSource::class,
                        null,
                        { _: DefinitionParameters -> val scope: Scope = this
                            // A request for app.cell.CellSource returns this mapper. Its icon
                            // mapper, printable mapper and icon resolver must all be resolvable
                            // from the scope, or building it fails.
                            CellCheckMapper(
                                scope.get(CellIconMapper::class, null, null),
                                scope.get(CellPrintableMapper::class, null, null),
                                scope.get(CellIconResolver::class, null, null)
                            )
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.makeOptions(false, false),
                    ),
                    false,
                )
            }
            module.rootScope.let { rootScope ->
                rootScope.save(
                    bd.a_2<MarkCheckRunner>(
                        rootScope,
                        MarkCheckRunner::class,
                        null,
                        { _: DefinitionParameters -> val scope: Scope = this
                            // Takes no constructor arguments. The CellObserver factory below
                            // resolves this registered instance instead of making its own.
                            MarkCheckRunner()
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.makeOptions(false, false),
                    ),
                    false,
                )
            }
            module.rootScope.let { rootScope ->
                rootScope.save(
                    bd.a_2<CellObserver>(
                        rootScope,
                        CellObserver::class,
                        null,
                        { _: DefinitionParameters -> val scope: Scope = this
                            // The runner comes from the scope, so the observer and any other
                            // consumer of MarkCheckRunner share the registered instance.
                            val runner: MarkCheckRunner = scope.get(MarkCheckRunner::class, null, null)
                            // SessionFactory is not bound in this module; the scope must supply it.
                            val provider: SessionFactory = scope.get(SessionFactory::class, null, null)
                            // level is the value passed to createModule. The runner is passed by
                            // name as markCheckRunner.
                            LevelCellObserver(provider, level, markCheckRunner = runner)
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.makeOptions(false, false),
                    ),
                    false,
                )
            }
            module.rootScope.let { rootScope ->
                rootScope.save(
                    bd.a_2<ConfidenceCalculator>(
                        rootScope,
                        ConfidenceCalculator::class,
                        null,
                        { _: DefinitionParameters -> val scope: Scope = this
                            // ScanReducer in the MarkStore definition resolves this binding, so
                            // replacing the calculator changes how scans are reduced without
                            // touching the store wiring.
                            DefaultConfidenceCalculator()
                        },
                        bd.e_2.Single,
                        emptyList(),
                        module.makeOptions(false, false),
                    ),
                    false,
                )
            }
        })
    }
}

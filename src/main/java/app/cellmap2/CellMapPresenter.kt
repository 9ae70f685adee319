/*
 * Wires the map screen to two stores through MviBinder. MviBinder receives the cells store, a
 * lifecycle event source in ResumePause mode, and a single BEGIN event. UI events reach the cells
 * store through EventMapper and the camera store through PersistCameraMapper. The cells store's
 * state becomes a CellMapViewModel. News from both stores becomes CameraCommand values for the
 * view.
 */
package app.cellmap2

import androidx.lifecycle.LifecycleOwner
import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import app.cells.CellsStore
import app.gateway.SessionFactory
import app.lifecycle.LifecycleMode
import app.lifecycle.MviBinder
import app.ui.mapper.EventMapper
import app.ui.mapper.NewsMapper
import app.ui.mapper.StateMapper
import j8.k_2
import j8.n_2
import mapcamera.PersistCameraMapper
import mapcamera.StoreNewsMapper
import mapstate.MapStore
import function.d_2
import ru.zenlafen.common.mvi.android.ext.getLifecycleEventSource
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using

class CellMapPresenter(
    viewLifecycleOwner: LifecycleOwner,
    uiEventSource: n_2<MapEvent>,
    viewModelConsumer: d_2<CellMapViewModel>,
    newsConsumer: d_2<CameraCommand>,
    cellMapFeature: CellsStore,
    persistCameraFeature: MapStore,
    cellIconMapper: CellIconMapper,
    cellPrintableMapper: CellPrintableMapper,
    mainLocationMapper: SessionFactory
) : MviBinder<MapEvent, CellMapViewModel, CameraCommand>(
    cellMapFeature,
    viewLifecycleOwner.getLifecycleEventSource(LifecycleMode.ResumePause),
    k_2.just(Lifecycle.Event.BEGIN),

    { viewBinder: Binder ->
        viewBinder.bind((uiEventSource to cellMapFeature) using EventMapper())
        /**
         * Only the cells store's state reaches the view model consumer. The camera store
         * contributes news alone.
         */
        viewBinder.bind((cellMapFeature to viewModelConsumer).using(
            StateMapper(cellIconMapper, cellPrintableMapper, mainLocationMapper, true)))
        viewBinder.bind((cellMapFeature.news to newsConsumer) using NewsMapper())
        /**
         * Camera commands from both stores go to the same newsConsumer, each through its own
         * mapper.
         */
        viewBinder.bind((persistCameraFeature.news to newsConsumer) using StoreNewsMapper())
        viewBinder.bind((uiEventSource to persistCameraFeature) using PersistCameraMapper())
    })

/*
 * Connects the cells store to the cell list view for the lifetime given by the view's lifecycle
 * owner in ResumePause mode. Store states pass through CellListMapper into the view-model
 * consumer, and UI events pass through UiEventMapper into the store as actions. Both bindings are
 * set up in the lambda handed to MviBinder, together with the store and an initial BEGIN event.
 */
package app.celllist.presentation

import androidx.lifecycle.LifecycleOwner
import app.cellicon.CellIconResolver
import app.cells.CellsStore
import app.gateway.ItemSource
import app.gateway.SessionFactory
import app.lifecycle.LifecycleMode
import app.lifecycle.MviBinder
import cellDetails.CellDetailsViewModel
import cellDetails.UiEvent
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import ru.zenlafen.common.mvi.android.ext.getLifecycleEventSource

internal class CellListPresenter(
    viewLifecycleOwner: LifecycleOwner,
    viewModelConsumer: Consumer<CellDetailsViewModel>,
    cellMapFeature: CellsStore,
    cellListItemMapper: ItemSource,
    mainLocationMapper: SessionFactory,
    resourceMapper: CellIconResolver,
    uiEventsSource: ObservableSource<UiEvent>
) : MviBinder<CellDetailsViewModel?, CellsStore.Action, CellsStore.State?>(
    cellMapFeature,
    viewLifecycleOwner.getLifecycleEventSource(LifecycleMode.ResumePause),
    Observable.just(Lifecycle.Event.BEGIN),
    { viewBinder: Binder ->

        viewBinder.bind(
            (cellMapFeature to viewModelConsumer) using
                CellListMapper(
                    cellListItemMapper = cellListItemMapper,
                    mainLocationMapper = mainLocationMapper,
                    resourceMapper = resourceMapper
                )
        )

        /**
         * This is the reverse direction: each view event becomes one store action.
         */
        viewBinder.bind(
            (uiEventsSource to cellMapFeature) using
                UiEventMapper()
        )
    }
)

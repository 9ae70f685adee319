/*
 * Shows a cell's details as a list inside a bottom sheet and turns user actions into UiEvent
 * values for a CellListPresenter. The presenter gets one merged stream built from the list
 * delegates' header and button streams and the sheet's expand and collapse callbacks. It sends
 * back CellDetailsViewModel emissions. Each emission replaces the adapter's items and moves the
 * sheet to the model's state.
 */
package cellDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.delegates.DelegatesManager
import adapter.delegates.ListDelegateAdapter
import analytics.AnalyticsInteractor
import app.celllist.presentation.CellListPresenter
import app.cells.CellsStore
import app.ui.button.ButtonModel
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cell.info.CellId
import cellDetailsResources.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import listitems.ButtonGroupItem
import listitems.HeaderValueItem
import listitems.IconHeaderItem
import listitems.IconItem
import com.badoo.mvicore.ModelWatcher
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.zenlafen.ui_components.api.utils.WrapContentLinearLayoutManager
import app.analytics.setUpList
import rx.data.mapNotNull

internal class CellDetailsFragment : Fragment() {

    private val cellRepository by inject<CellsStore>()
    private val logger by inject<AnalyticsInteractor>()

    private val cellHeaderDelegate by inject<IconHeaderItem>()
    private val cellDelegate by inject<HeaderValueItem>()
    /**
     * The button group gets a default Config as its Koin parameter, and its buttons stream feeds
     * both the show-all and close events.
     */
    private val buttonDelegate by inject<ButtonGroupItem>(parameters = { parametersOf(ButtonGroupItem.Config()) })
    private val panelStateDelegate by inject<IconItem>()

    /**
     * Built during construction, so it reads the lazily injected delegates at once; they must stay
     * declared above, since Kotlin runs initializers in order.
     */
    private val adapter = ListDelegateAdapter(
        DelegatesManager(
            listOf(
                cellHeaderDelegate,
                cellDelegate,
                buttonDelegate,
                panelStateDelegate
            )
        )
    )

    /**
     * A hot subject for sheet events with no replay, so an event sent while nothing is subscribed
     * is lost.
     */
    private val uiEvents = PublishSubject.create<UiEvent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            setUpList(
                adapter = this@CellDetailsFragment.adapter,
                layoutManager = WrapContentLinearLayoutManager(
                    context = context,
                    onException = logger::logException
                )
            )
        }

        // The behavior is taken from the recycler view itself, so the layout must give that view a
        // BottomSheetBehavior, or from() throws.
        val bottomSheet = BottomSheetBehavior.from(recyclerView).apply {
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        if (slideOffset > 1f) {
                            uiEvents.onNext(UiEvent.PanelCollapsed)
                        }
                    }
                    return
                }

                // Only the two settled states become events; dragging, settling and hidden send
                // nothing.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            uiEvents.onNext(UiEvent.PanelExpanded)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            uiEvents.onNext(UiEvent.PanelCollapsed)
                        }
                    }
                }
            })
        }
        // The presenter is not kept in a field; it gets the view lifecycle owner, the binding
        // consumer, Koin mappers, the cell store and the merged events.
        CellListPresenter(
            viewLifecycleOwner,
            Consumer<CellDetailsViewModel> { viewModel -> bindViewModel(bottomSheet, viewModel) },
            cellListItemMapper = get(),
            resourceMapper = get(),
            mainLocationMapper = get(),
            cellMapFeature = cellRepository,
            uiEventsSource = mergeUiEvents()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_cell_details, container, false)
    }

    private fun bindViewModel(
        bottomSheet: BottomSheetBehavior<RecyclerView>,
        viewModel: CellDetailsViewModel
    ) {
        adapter.setItems(viewModel.items)
        // A fresh watcher per model, so the state is applied on every emission
        val watcherBuilder = ModelWatcher.Builder<CellDetailsViewModel>()
        watcherBuilder.watch(CellDetailsViewModel::bottomSheetState) {
            setBottomSheetState(bottomSheet, viewModel.bottomSheetState)
        }
        watcherBuilder.build().invoke(viewModel)
    }

    private fun observeShowAllCells(): Observable<UiEvent> {
        return buttonDelegate.buttons
            .filter(::isShowAllCellsButton)
            .map(::toShowAllCellsEvent)
    }

    private fun isShowAllCellsButton(it: ButtonModel): Boolean {
        return it.id == LIST_ID_BUTTON_SHOW_ALL
    }

    private fun toShowAllCellsEvent(it: ButtonModel): UiEvent {
        return UiEvent.ShowAllCellsClick
    }

    private fun observeCellHeaderClicks(): Observable<UiEvent> {
        // Every header model emitted becomes a CellHeaderClick, and the model's contents are not
        // looked at.
        return cellHeaderDelegate.models
            .map(::toCellHeaderClickEvent)
    }

    private fun toCellHeaderClickEvent(it: IconHeaderItem.IconHeaderModel): UiEvent {
        return UiEvent.CellHeaderClick
    }

    private fun observeLocateCellClicks(): Observable<UiEvent> {
        // Locate buttons come from the header delegate, not the button group, and any id with the
        // locate prefix matches. A matching button whose parcel is null or not a CellId is dropped
        // rather than sent.
        return cellHeaderDelegate.buttons
            .filter(::isLocateCellButton)
            .mapNotNull { button -> (button.parcel as? CellId)?.let { UiEvent.LocateCell(it) } }
    }

    private fun isLocateCellButton(it: ButtonModel): Boolean {
        return it.id.startsWith("LIST_ID_BUTTON_LOCATE_")
    }

    private fun observeCloseAllCells(): Observable<UiEvent> {
        return buttonDelegate.buttons
            .filter(::isCloseAllCellsButton)
            .map(::toCloseAllCellsEvent)
    }

    private fun isCloseAllCellsButton(it: ButtonModel): Boolean {
        return it.id == LIST_ID_BUTTON_CLOSE
    }

    private fun toCloseAllCellsEvent(it: ButtonModel) = UiEvent.CloseAllCellsClick

    /**
     * Show-all and close are merged first, then joined with the other sources. Because merge
     * subscribes to each source, buttons is subscribed twice, and an error in any source ends the
     * whole stream.
     */
    private fun mergeUiEvents(): Observable<UiEvent> {
        return Observable.merge(
            Observable.merge(observeShowAllCells(), observeCloseAllCells()),
            observeCellHeaderClicks(),
            observeLocateCellClicks(),
            uiEvents
        )
    }

    /**
     * A setState that changes the sheet can also reach the callback above, so a presenter-driven
     * change may come back as a Panel event.
     */
    private fun setBottomSheetState(
        bottomSheet: BottomSheetBehavior<RecyclerView>,
        state: CellDetailsViewModel.BottomSheetState
    ) {
        // Collapsed and Hidden both put the sheet into the collapsed state
        bottomSheet.setState(
            when (state) {
                CellDetailsViewModel.BottomSheetState.Expanded -> {
                    BottomSheetBehavior.STATE_EXPANDED
                }
                CellDetailsViewModel.BottomSheetState.Collapsed,
                CellDetailsViewModel.BottomSheetState.Hidden -> {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        )
    }

    /**
     * Button ids in the group; a click with any other id matches neither filter.
     */
    companion object {
        private const val LIST_ID_BUTTON_SHOW_ALL = "LIST_ID_BUTTON_SHOW_ALL"
        private const val LIST_ID_BUTTON_CLOSE = "LIST_ID_BUTTON_CLOSE"
    }
}

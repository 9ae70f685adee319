/*
 * Scan list screen that fetches its list delegates, dialog view, dialog mapper and list builder
 * from Koin when the view is created, and hands them to a ScanPresenter. All user input meets in
 * one subject of UiEvents: list buttons chosen by id or parcel, dialog answers and SIM choices.
 * The presenter sends back view models, which the list builder turns into adapter items, and
 * effects, which open or close dialogs or switch the activity to the map. Everything tied to the
 * view is released in onDestroyView.
 */
package com.lorletia.eaglesecurity_free.activity.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegates.DelegatesManager
import adapter.delegates.ListDelegateAdapter
import app.notify.AlertDialogView
import app.scan.presentation.MarkListBuilder
import app.scan.presentation.ScanPresenter
import app.scan.presentation.UiEvent
import app.scan.presentation.ViewEffect
import app.telephony.sim.SimCard
import app.ui.button.ButtonModel
import cell.info.CellId
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_unlim.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import listitems.ButtonGroupItem
import listitems.HeaderValueItem
import listitems.IconHeaderItem
import listitems.IconItem
import listitems.KeyValueItem
import listitems.TextItem
import listitems.TitleSubtitleItem
import listitems.TwoButtonItem
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import ui.dialog.DialogMapper

/**
 * The scan screen: ScanPresenter binds the six stores to it while it is resumed; their view model
 * is listed through MarkListBuilder and the list delegates, button clicks and dialog answers go
 * back as UiEvents, and ViewEffects show the dialogs.
 */
class ScanFragment : Fragment(R.layout.fragment_scan) {

    /**
     * Lives as long as the fragment, not its view, so a recreated view's presenter gets the same
     * subject; it replays nothing, so events sent with no subscriber are lost.
     */
    private val uiEvents = PublishSubject.create<UiEvent>()
    /**
     * Cleared rather than disposed in onDestroyView, so it accepts the next view's subscriptions.
     */
    private val disposables = CompositeDisposable()
    private var presenter: ScanPresenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These five delegates stay in locals because their button streams are merged below; the
        // other four are needed only by the adapter.
        val iconItems = get<IconItem>()
        // Requested twice with different Config parameters, one normal and one small, and both are
        // registered with the adapter.
        val buttons = get<ButtonGroupItem> { parametersOf(ButtonGroupItem.Config(ButtonGroupItem.LayoutType.Normal)) }
        val smallButtons = get<ButtonGroupItem> { parametersOf(ButtonGroupItem.Config(ButtonGroupItem.LayoutType.Small)) }
        val headers = get<IconHeaderItem>()
        val twoButtons = get<TwoButtonItem>()
        val adapter = ListDelegateAdapter(
            DelegatesManager(
                listOf(
                    get<TextItem>(), get<HeaderValueItem>(), get<TitleSubtitleItem>(), get<KeyValueItem>(),
                    iconItems, buttons, smallButtons, headers, twoButtons,
                )
            )
        )
        view.findViewById<RecyclerView>(R.id.scan_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val dialogView = get<AlertDialogView> { parametersOf(requireActivity()) }
        val dialogMapper = get<DialogMapper>()
        val listBuilder = get<MarkListBuilder>()

        disposables.addAll(
            Observable.merge(
                listOf(iconItems.buttons, buttons.buttons, smallButtons.buttons, headers.buttons, twoButtons.buttons)
            ).subscribe(::onButtonClicked),
            dialogView.observeDialogEvents().subscribe { uiEvents.onNext(UiEvent.AlertDialogEvent(it)) },
            dialogView.observeOptionSelections().subscribe { option ->
                (option.parcel as? SimCard)?.let { uiEvents.onNext(UiEvent.SimSelected(it)) }
            },
        )
        // Koin resolves each of the six bare get() arguments by the constructor's parameter types;
        // a new presenter is built for every view.
        presenter = ScanPresenter(
            viewLifecycleOwner, get(), get(), get(), get(), get(), get(),
            uiEvents,
            Consumer { viewModel -> adapter.setItems(listBuilder.buildItems(viewModel)) },
            Consumer { effect ->
                when (effect) {
                    is ViewEffect.ShowDialog -> dialogView.show(dialogMapper(effect.dialogModel))
                    // DismissDialog is matched by equality, not by type.
                    ViewEffect.DismissDialog -> dialogView.dismiss()
                    // The cells store moved the map's camera (a cell located, all cells shown): the map shows.
                    ViewEffect.Finish -> (requireActivity() as MainActivity).openMap()
                    ViewEffect.Ignore -> Unit
                }
            },
        )
    }

    override fun onDestroyView() {
        // Cleared before the presenter reference is dropped; the subject itself is kept for the
        // next view.
        disposables.clear()
        presenter = null
        super.onDestroyView()
    }

    /**
     * The list's buttons by the ids MarkListBuilder, the SIM row and the mark rows give them, as the
     * events the stores' mappers take them under (ResumeScreen shows all cells, ToggleScanService
     * toggles the service, ConfirmMigration its notifications, OpenSettings asks for a SIM).
     */
    private fun onButtonClicked(button: ButtonModel) {
        // Branches are tried in order: a button with id LIST_ID_SIM_CARD and a CellId parcel sends
        // OpenSettings, and a button matching no branch does nothing.
        when {
            button.id == "LIST_ID_SIM_CARD" -> uiEvents.onNext(UiEvent.OpenSettings)
            button.id == "LIST_ID_SCAN_SERVICE_STATUS" -> uiEvents.onNext(UiEvent.ToggleScanService)
            button.id == "LIST_ID_SCAN_SERVICE_NOTIFICATION_STATUS" -> uiEvents.onNext(UiEvent.ConfirmMigration)
            button.id == "LIST_ID_SHOW_ALL_DETECTED_CELLS" -> uiEvents.onNext(UiEvent.ResumeScreen)
            // This button bypasses the presenter and opens the store listing directly.
            button.id == "ID_BUTTON_BUY_UNLIMITED" -> startActivity(EagleApp.unlimitedPlayStoreIntent())
            button.parcel is CellId -> uiEvents.onNext(UiEvent.LocateCell(button.parcel as CellId))
        }
    }
}

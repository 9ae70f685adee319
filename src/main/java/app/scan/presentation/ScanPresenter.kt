/*
 * Wires the scan screen's stores to its view through an MviBinder. The states of four stores are
 * combined into a ScanViewModel. UI events fan out to five stores through per-store mappers. Store
 * news becomes either view effects or input for the cells store. The binder uses CellsStore as its
 * state source, a resume/pause view lifecycle, and a core lifecycle that emits BEGIN once. Every
 * binding is declared in the setup block.
 */
package app.scan.presentation

import androidx.lifecycle.LifecycleOwner
import app.cells.CellsStore
import app.effects.ScanServiceFeature
import app.lifecycle.LifecycleMode
import app.lifecycle.MviBinder
import app.migration.MigrationStore
import app.tracking.LocationTracker
import app.tracking.SimCardSelector
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import news.feed.MarkStore
import ru.zenlafen.common.mvi.android.ext.getLifecycleEventSource
import rx.data.combineLatestQuad

class ScanPresenter(
	viewLifecycleOwner: LifecycleOwner,
	cellMapFeature: CellsStore,
	scanServiceFeature: ScanServiceFeature,
	legacyMigrationFeature: MigrationStore,
	securityDataFeature: LocationTracker,
	marksFeature: MarkStore,
	simCardFeature: SimCardSelector,
	uiEventsSource: ObservableSource<UiEvent>,
	viewModelConsumer: Consumer<ScanViewModel>,
	newsConsumer: Consumer<ViewEffect>
) : MviBinder<UiEvent, ScanViewModel, ViewEffect>(
	stateSource = cellMapFeature,
	viewLifecycleEvents = viewLifecycleOwner.getLifecycleEventSource(LifecycleMode.ResumePause),
	coreLifecycleEvents = Observable.just(Lifecycle.Event.BEGIN),
	setup = { binder -> with(binder) {
		// The order of the combined sources must stay marks, SIM, service, cells, because
		// ScanViewModelMapper reads the Quadruple by position.
		bind(
			combineLatestQuad(marksFeature, simCardFeature, scanServiceFeature, cellMapFeature) to viewModelConsumer
				using ScanViewModelMapper()
		)
		// The same UI event stream feeds five stores; the mappers shown return null for events
		// their store does not handle, so those events never reach it.
		bind(
			uiEventsSource to cellMapFeature
				using CellsUiEventMapper()
		)
		bind(
			uiEventsSource to scanServiceFeature
				using UiEventToActionMapper()
		)
		bind(
			uiEventsSource to simCardFeature
				using UiEventToEffectMapper()
		)
		bind(
			uiEventsSource to marksFeature
				using MarkUiEventMapper()
		)
		bind(
			uiEventsSource to legacyMigrationFeature
				using MigrationDialogMapper()
		)
		// Location news does not reach the view; it only becomes actions for the cells store.
		bind(
			securityDataFeature.news to cellMapFeature
				using SecurityNewsMapper()
		)
		// Five news streams merge into the one newsConsumer, each through its own mapper to
		// ViewEffect.
		bind(
			scanServiceFeature.news to newsConsumer
				using DialogNewsMapper()
		)
		bind(
			cellMapFeature.news to newsConsumer
				using CellsNewsMapper()
		)
		bind(
			simCardFeature.news to newsConsumer
				using SimCardNewsMapper()
		)
		bind(
			marksFeature.news to newsConsumer
				using NewsToEffectMapper()
		)
		bind(
			legacyMigrationFeature.news to newsConsumer
				using MigrationNewsMapper()
		)
		// Migration news goes to two places: view effects via MigrationNewsMapper and cells store
		// input via NewsToResultMapper.
		bind(
			legacyMigrationFeature.news to cellMapFeature
				using NewsToResultMapper()
		)
		}
	}
)

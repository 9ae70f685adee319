/*
 * Turns the latest cell-map and mark states into a ScanState for the view, with the binding active
 * between the view's resume and pause. Each time either store emits, the newest pair is mapped:
 * the check counts and probability come from the marks, the total comes from the cell list, and
 * the check limit is read from the provider at that moment. All wiring happens in the MviBinder
 * setup block, so constructing the object is enough to start it.
 */
package app.scanprogress

import androidx.lifecycle.LifecycleOwner
import app.cells.CellsStore
import app.checks.CheckLimitProvider
import app.lifecycle.LifecycleMode
import app.lifecycle.MviBinder
import app.mark.check.MarkResult
import app.mark.check.Probability
import news.feed.MarkStore
import ru.zenlafen.common.mvi.android.ext.getLifecycleEventSource
import com.badoo.mvicore.binder.using
import io.reactivex.functions.Consumer
import rx.data.combineLatestPair

class CellMarksPresenter(
        viewLifecycleOwner: LifecycleOwner,
        marksFeature: MarkStore,
        viewModelConsumer: Consumer<ScanState>,
        cellMapFeature: CellsStore,
        private val subscriptionInteractor: CheckLimitProvider
) : MviBinder<Any?, Any?, Any?>(
        null,
        viewLifecycleEvents = viewLifecycleOwner.getLifecycleEventSource(LifecycleMode.ResumePause),
        setup = { binder ->
            binder.bind((combineLatestPair(cellMapFeature, marksFeature) to viewModelConsumer) using {
                val cells = it.first
                val marks = it.second

                // Failed and passed are counted separately, so a result with any other status is
                // in neither. For example, 5 results with 2 Failed and 3 Passed give 5, 2 and 3.
                val checkedCellsNumber = marks.markResults.size
                val failedChecksNumber = marks.markResults.count { it.result == MarkResult.CheckStatus.Failed }
                val probabilityPercent = marks.probability.percent
                val safeChecksNumber = marks.markResults.count { it.result == MarkResult.CheckStatus.Passed }
                // False only for the Unknown level.
                val isProbabilityKnown = marks.probability.level != Probability.ProbabilityLevel.Unknown
                val probabilityLevel = toLevel(marks.probability.level)
                val totalCellsNumber = cells.cellInfoList.size

                // Read on every emission, so a change of plan appears with the next store update.
                val checksNumber = subscriptionInteractor.limit
                ScanState(
                        checkedCellsNumber,
                        failedChecksNumber,
                        probabilityPercent,
                        safeChecksNumber,
                        isProbabilityKnown,
                        probabilityLevel,
                        checksNumber,
                        totalCellsNumber
                )
            })
        }
)

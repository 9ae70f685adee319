/*
 * Folds effects into scan state: NoOp keeps the state as it is, and UpdateMarkResults replaces the
 * mark results and the network data.
 */
package app.feature.scan

import news.feed.MarkStore as ScanViewState
import app.cellcheck.ConfidenceCalculator

class ScanReducer(
    private val probabilityMapper: ConfidenceCalculator,
) : (ScanViewState.State, ScanViewState.Effect) -> ScanViewState.State {

    override fun invoke(
        state: ScanViewState.State,
        effect: ScanViewState.Effect,
    ): ScanViewState.State = when (effect) {
        is ScanViewState.Effect.NoOp -> state

        is ScanViewState.Effect.UpdateMarkResults -> with(effect) {
            // Probability is recomputed from the new mark results on every update, so it always
            // matches the stored markResults.
            state.copy(
                markResults = markResults,
                probability = probabilityMapper.evaluate(markResults),
                networkData = networkData,
            )
        }
    }
}

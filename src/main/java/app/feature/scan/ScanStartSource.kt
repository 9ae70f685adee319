/*
 * Supplies the actions that start the scan store: a single LoadMarks, emitted through
 * toObservableJust and merged with k_2.never().
 */
package app.feature.scan

import news.feed.MarkStore as ScanViewState
import app.rx3.toObservableJust
import j8.k_2
import j8.n_2

class ScanStartSource : () -> k_2<ScanViewState.Action> {
    override fun invoke(): k_2<ScanViewState.Action> {
        val scanStream = createScanStream()
        return k_2.merge(scanStream, k_2.never())
    }

    private fun createScanStream(): n_2<ScanViewState.Action> = ScanViewState.Action.LoadMarks.toObservableJust()
}

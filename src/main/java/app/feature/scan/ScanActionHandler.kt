/*
 * Turns each scan action into effects for the ScanViewState store. LoadMarks combines the latest
 * security data with the latest user location. For each pair, loadMarks builds checker input,
 * derives network data and observes cell marks, then emits UpdateMarkResults. Refresh yields a
 * single NoOp effect, which ScanEffectMapper turns into Dismiss, and Reset only starts a cell info
 * refresh. The result of every branch then goes through observeOnMain and logWith before it is
 * returned.
 */
package app.feature.scan

import app.cell3.SecurityData
import news.feed.MarkStore as ScanViewState
import app.location3.LocationUpdate
import app.mark.check.MarkCheckerData
import app.mark.repo.CellStateProvider
import app.rx3.logWith
import app.rx3.observeOnMain
import app.mark.check.MarkResult
import cell.source.CellObserver
import celldata.CellDataInteractor
import j8.k_2
import io.reactivex.SingleSource
import mapping.NetworkDataFactory
import network.data.NetworkData
import rx.data.combineLatestPair
import rx.data.just
import rx.data.unwrapData
import userlocation.ScanSettings

class ScanActionHandler(
    private val marksInteractor: CellObserver,
    private val securityDataInteractor: CellStateProvider,
    private val userLocationInteractor: ScanSettings,
    private val cellDataInteractor: CellDataInteractor,
) : (ScanViewState.State, ScanViewState.Action) -> k_2<out ScanViewState.Effect> {

    override fun invoke(
        state: ScanViewState.State,
        action: ScanViewState.Action
    ): k_2<out ScanViewState.Effect> {
        val effects: k_2<out ScanViewState.Effect> = when (action) {
            is ScanViewState.Action.LoadMarks -> {
                k_2.never<Unit>()
                // Only the unwrapped security data is combined. switchMapSingle runs loadMarks for
                // each new pair, and it drops the result of a pair that is still loading when a
                // newer pair arrives.
                combineLatestPair(
                    securityDataInteractor.observeState().unwrapData(),
                    userLocationInteractor.observeLocation(),
                )
                    .switchMapSingle(::loadMarks)
            }

            ScanViewState.Action.Refresh ->
                ScanViewState.Effect.NoOp.just()

            // refreshCellInfo runs at once during invoke, not on subscription, and this branch
            // emits no effect of its own.
            ScanViewState.Action.Reset -> {
                cellDataInteractor.refreshCellInfo()
                k_2.empty()
            }
        }

        return effects
            .observeOnMain()
            .logWith(ScanActionHandler::class.java.simpleName)
    }

    private fun loadMarks(
        pair: Pair<SecurityData, LocationUpdate>,
    ): SingleSource<ScanViewState.Effect.UpdateMarkResults> = pair
        .let { (securityDataResult, userLocationUpdate) ->
            val networkData = securityDataResult.cellNetworkResult
            MarkCheckerData(
                cellNetworkResult = networkData,
                userLocationData = userLocationUpdate,
                cellCheckResult = securityDataResult.cellCheckResult,
            )
        }
        .let { markCheckData ->
            NetworkDataFactory.create(args = markCheckData)
                .let { networkData ->
                    marksInteractor.observeCells(markCheckerData = markCheckData)
                        .map { markResults ->
                            buildResult(
                                networkData = networkData,
                                markResults = markResults,
                            )
                        }
                }
        }

    private fun buildResult(
        networkData: NetworkData,
        markResults: List<MarkResult>,
    ) = ScanViewState.Effect.UpdateMarkResults(
        networkData = networkData,
        markResults = markResults,
    )
}

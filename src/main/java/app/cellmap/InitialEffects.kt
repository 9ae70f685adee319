/*
 * Builds the startup stream of actions by merging three sources: the saved cells loaded once, only
 * the first user location, and every security state that passes unwrapData. Each source is mapped
 * to its Action and then passed through observeOnNewThread. Because merge interleaves its sources,
 * these actions can arrive in any order.
 */
package app.cellmap

import app.cells.CellsStore.Action
import app.cells.CellsStore.Action.*
import rx.data.unwrapData
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import app.rx3.observeOnNewThread
import userlocation.ScanSettings
import io.reactivex.Observable

/**
 * Emits the initial actions from the saved cells, the user location and the security data.
 */
class InitialEffects(
    private val cellMapInteractor: CellMarkRepository,
    private val userLocationInteractor: ScanSettings,
    private val securityDataInteractor: CellStateProvider
) : () -> Observable<Action> {

    override fun invoke(): Observable<Action> = Observable.merge(
        cellMapEffects(),
        userLocationEffects(),
        securityDataEffects()
    )
    .observeOnNewThread()

    /**
     * Keeps emitting for as long as the provider's state stream does, so each new security state
     * becomes a HandleNewSecurityData.
     */
    private fun securityDataEffects(): Observable<Action> = securityDataInteractor
        .observeState()
        .unwrapData()
        .map<Action> { HandleNewSecurityData(it) }

    /**
     * firstOrError keeps a single location and turns an empty source into an error, which also
     * ends the merged stream with that error.
     */
    private fun userLocationEffects(): Observable<Action> = userLocationInteractor
        .userLocation()
        .map<Action> { HandleNewUserLocation(it) }
        .firstOrError()
        .toObservable()

    /**
     * Loads the saved cells.
     */
    private fun cellMapEffects(): Observable<Action> = cellMapInteractor
        .listNetworks()
        .toObservable()
        .map<Action> { HandleSavedCellsLoaded(it) }
}

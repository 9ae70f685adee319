/*
 * The interactor's contract: read and save the selected SIM, watch the SIM list, and trigger and
 * observe cell reads.
 */
package celldata

import cellnetwork.CellNetworkResult
import app.optional.Optional
import app.telephony.sim.SimCard
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * SIM choice and the cells the phone reports for it (CellDataInteractorImpl).
 */
interface CellDataInteractor {
    /**
     * Wrapped in Optional because an RxJava 2 Single cannot emit null, so having no selection must
     * be a value.
     */
    fun getSelectedSimCard(): Single<Optional<SimCard>>

    fun observeSimCards(): Observable<List<SimCard>>

    fun saveSelectedSimCard(simCard: SimCard): Completable

    /**
     * Asks the phone for fresh cell info; observeCellNetworkUpdates then emits it.
     */
    fun refreshCellInfo()

    fun observeCellNetworkUpdates(): Observable<CellNetworkResult>
}

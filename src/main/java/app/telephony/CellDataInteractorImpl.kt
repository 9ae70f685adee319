package app.telephony

import app.authorization.AuthorizationResult
import celldata.CellDataInteractor
import app.celldata.CellInfoRepository
import app.celldata.model.CellInfoUpdate
import cellnetwork.CellNetworkResult
import cellnetwork.NetworkError
import app.cellmapping.toLocation
import app.geo.Result
import app.optional.Optional
import permission.AndroidPermission
import app.permission.state.ScreenState
import app.persistence.ProviderInfoLoader
import app.persistence.ProviderInfoSaver
import app.profile.ProfileRepository
import app.rx3.toObservableJust
import app.telephony.sim.SimCard
import j8.b_2
import j8.k_2
import j8.n_2
import j8.r_2
import sim.SimCardRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * Combines SIM selection, phone-state permission and cell info updates into one stream of
 * CellNetworkResult.
 */
internal class CellDataInteractorImpl(
    private val telephonyDs: ProviderInfoLoader,
    private val updatesRepo: CellInfoRepository,
    private val networkProviderPersistenceDs: ProviderInfoSaver,
    private val gpsLocationRepo: ScreenState,
    private val simCardsRepo: ProfileRepository,
    private val permissionInteractor: SimCardRepository

) : CellDataInteractor {

    /**
     * Receives every SIM card passed to saveSelectedSimCard, and only in the step chained after
     * the repository save.
     */
    private val selectedSim = BehaviorSubject.create<SimCard>()

    override fun getSelectedSimCard(): r_2<Optional<SimCard>> = simCardsRepo.getStates()

    /**
     * Unless the phone-state permission result is Granted, this yields an empty list instead of
     * the repository's SIM cards.
     */
    override fun observeSimCards(): k_2<List<SimCard>> =
        permissionInteractor.observePermission(AndroidPermission.PhoneStatePermission)
            .switchMap(simCardsForPermission())

    override fun saveSelectedSimCard(simCard: SimCard): b_2 =
        simCardsRepo.getItemDetails(simCard)
            .doOnComplete { selectSimCard(simCard) }

    override fun refreshCellInfo() =
        updatesRepo.requestManualUpdate()

    /**
     * The permission value itself is ignored, so every emission from observePermission starts
     * observeCellNetworkResult again.
     */
    override fun observeCellNetworkUpdates(): k_2<CellNetworkResult> =
        permissionInteractor
            .observePermission(AndroidPermission.PhoneStatePermission)
            .distinctUntilChanged()
            .switchMap(observeCellNetworkResult())

    /**
     * Contains the main logic, consists of three steps:
     * 1) Load the cell network result for the selected SIM card from the telephony data source
     * 2) Save its network provider
     * 3) Load the location using the GPS system if the result is an error or has no cells
     */
    fun observeNetworkResult(): k_2<CellNetworkResult> =
        getSelectedSimCard()
            .flatMapObservable(cellInfoForSelectedSim())

    /**
     * An empty Optional reaches loadProviderInfo as null.
     */
    private fun cellInfoForSelectedSim(): (Optional<SimCard>) -> n_2<CellNetworkResult> =
        { selectedSimCard ->
            telephonyDs
                .loadProviderInfo(selectedSimCard.getOrNull())
                .doOnNext(saveCellNetworkResult())
                .switchMap(resolveCellNetworkResult())
        }

    /**
     * A result whose toLocation() is null is not saved, and the lambda returns Unit either way.
     */
    private fun saveCellNetworkResult(): (CellNetworkResult) -> Unit =
        { cellNetworkResult: CellNetworkResult ->
            cellNetworkResult.toLocation()?.let(networkProviderPersistenceDs::saveProvider)
        }

    /**
     * Empty or error results run gpsLocationRepo.effects first; other results use b_2.complete()
     * in its place. In both cases the same cellNetworkResult is handed on in the final step.
     */
    private fun resolveCellNetworkResult(): (CellNetworkResult) -> n_2<CellNetworkResult> =
        { cellNetworkResult ->
            (if (cellNetworkResult.isEmptyCellNetworkResult())
                gpsLocationRepo
                    .effects
            else b_2.complete())
                .andThen(k_2.just(cellNetworkResult))
        }

    /**
     * An Error always counts as empty, so a failed load also reaches the GPS step. A Success
     * counts as empty only when its cells list is empty.
     */
    private fun CellNetworkResult.isEmptyCellNetworkResult(): Boolean =
        when (this) {
            is CellNetworkResult.Error -> true
            is CellNetworkResult.Success -> this.cells.isEmpty()
        }

    /**
     * Reloads the cell network result on every cell info update; an error ends
     * the stream with an error result.
     */
    private fun observeCellNetworkResult(): (AuthorizationResult) -> k_2<CellNetworkResult> =
        { _ ->
            updatesRepo
                .observeCellInfoUpdates()
                .switchMap(loadCellNetworkResult())
                .onErrorResumeNext(errorToCellNetworkResult())
                .distinctUntilChanged()
        }

    /**
     * The CellInfoUpdate value is ignored. Each update reruns the whole load, save and resolve
     * chain of observeNetworkResult.
     */
    private fun loadCellNetworkResult(): (CellInfoUpdate) -> n_2<

        CellNetworkResult> =
        {
            observeNetworkResult()
        }

    /**
     * The same Throwable is wrapped twice, once as NetworkError.Unknown and once as
     * Result.Error.
     */
    private fun errorToCellNetworkResult(): (Throwable) -> n_2<

        CellNetworkResult> =
        { error ->
            (
                CellNetworkResult.Error(
                    NetworkError.Unknown(error),
                    Result.Error(error)
                )
            ).toObservableJust()
        }


    /**
     * Any status other than Granted, including a denial, maps to an empty list and not to an
     * error.
     */
    private fun simCardsForPermission():

            (AuthorizationResult) -> k_2<List<SimCard>> =
        { permissionStatus: AuthorizationResult ->
            when (permissionStatus) {
                is AuthorizationResult.Granted -> simCardsRepo.getItems()
                else -> k_2.just(emptyList())
            }
        }

    private fun selectSimCard(simCard: SimCard) = selectedSim.onNext(simCard)
}

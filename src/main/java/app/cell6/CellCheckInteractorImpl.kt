/*
 * For each cell network result that cellDataInteractor reports, observeState checks the cells and
 * emits a SecurityData pairing the outcome with that result. checkCellsForNetwork joins four
 * inputs with combineLatestQuad: the cell limit state from cellMapInteractor, the fine-location
 * and phone-state permission flags, and a flag for whether location updates succeed.
 * resolveCellChecks turns each distinct set of values into a CellCheckOutcome. Only when every
 * gate passes does it look up saved locations for each cell record.
 */
package app.cell6

import app.authorization.AuthorizationResult
import cell.info.CellRecord
import app.cell3.CellCheckLimit
import app.cell3.CellCheckOutcome
import app.cell3.CellLocationInfo
import app.cell3.SecurityData
import app.cell3.isLimitReached
import celldata.CellDataInteractor
import app.celldata.mapping.toCellRecords
import cellnetwork.CellNetworkResult
import app.state.DataState
import rx.mapData
import app.location3.LocationUpdate as LocationData
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import permission.AndroidPermission
import userlocation.ScanSettings
import app.util.tuple.Quadruple
import j8.k_2
import j8.n_2
import model.checks.isCompleted
import rx.data.combineLatestQuad
import rx.data.combineToList
import rx.data.justData
import sim.SimCardRepository

internal class CellCheckInteractorImpl(
    private val cellDataInteractor: CellDataInteractor,
    private val cellMapInteractor: CellMarkRepository,
    private val userLocationInteractor: ScanSettings,
    private val permissionInteractor: SimCardRepository
) : CellStateProvider {

    /**
     * An empty record list skips combineToList and yields a DataState holding an empty list.
     */
    private fun checkCellLocations(cellRecords: List<CellRecord>): k_2<DataState<List<CellLocationInfo>>> =
        if (cellRecords.isNotEmpty()) {
            (
                cellRecords.map(cellMapInteractor::observeCellsFor)
            ).combineToList()
        } else {
            k_2.just(
                DataState(emptyList())
            )
        }

    /**
     * Each FineLocation permission result becomes a Boolean through isCompleted.
     */
    private fun observeLocationPermissionGranted() =
        permissionInteractor
            .observePermission(AndroidPermission.FineLocation)
            .map { isLocationPermissionGranted(it) }

    private fun isLocationPermissionGranted(it: AuthorizationResult) =
        it.isCompleted()

    /**
     * The flag is true only for a LocationData.Success update; any other kind of update maps to
     * false.
     */
    private fun observeLocationServiceEnabled() =
        userLocationInteractor
            .observeLocation()
            .map { isLocationSuccess(it) }

    private fun isLocationSuccess(locationUpdate: LocationData) =
        locationUpdate is LocationData.Success

    private fun observePhoneStatePermissionGranted() =
        permissionInteractor
            .observePermission(AndroidPermission.PhoneStatePermission)
            .map { isPhoneStatePermissionGranted(it) }

    private fun isPhoneStatePermissionGranted(it: AuthorizationResult) =
        it.isCompleted()

    private fun checkCellsForNetwork(cellNetworkResult: CellNetworkResult): n_2<DataState<SecurityData>> {

        // distinctUntilChanged drops a quadruple equal to the previous one, so the checks are not
        // recomputed when nothing changed. switchMap then replaces any check still running for
        // older values.
        val payload =
            combineLatestQuad(
                cellMapInteractor.observeCellData(),
                observeLocationPermissionGranted(),
                observePhoneStatePermissionGranted(),
                observeLocationServiceEnabled()
            )
                .distinctUntilChanged()
                .switchMap { resolveCellChecks(cellNetworkResult, it) }
                .mapData {
                    SecurityData(
                        cellCheckResult = it,
                        cellNetworkResult = cellNetworkResult
                    )
                }
        return payload
    }

    private fun resolveCellChecks(
        cellNetworkResult: CellNetworkResult,
        values: Quadruple<CellCheckLimit, Boolean, Boolean, Boolean>
    ): n_2<DataState<CellCheckOutcome>> {
        // The component order must match the source order passed to combineLatestQuad in
        // checkCellsForNetwork. Reordering those sources would silently swap the flags.
        val (
            checksLimitState,
            isLocationPermissionEnabled,
            isReadPhoneStateEnabled,
            locationServiceEnabled
        ) = values

        // The branches are tried top to bottom and the first match wins. For example, a reached
        // limit together with a denied location permission yields Idle, not Loading.
        return when {
            checksLimitState.isLimitReached() ->
                justData(
                    CellCheckOutcome.Idle
                )
            !isLocationPermissionEnabled ->
                justData(
                    CellCheckOutcome.Loading
                )
            !isReadPhoneStateEnabled ->
                justData(
                    CellCheckOutcome.Timeout
                )
            !locationServiceEnabled ->
                justData(
                    CellCheckOutcome.Error
                )
            else -> checkCellLocations(cellNetworkResult.toCellRecords())
                .mapData {
                    // One cell without check results makes the whole outcome Cancelled. For
                    // example, with three cells where one has an empty cellCheckResults, the
                    // outcome is Cancelled. With no cell records at all, the list is empty, any
                    // returns false, and the outcome is Success with an empty list.
                    if (it.any { it.cellCheckResults.isEmpty() }) {
                        CellCheckOutcome.Cancelled
                    } else {
                        CellCheckOutcome.Success(
                            it
                        )
                    }
                }.onErrorReturn { emptyCellChecksOnError() }
        }
    }

    /**
     * This is the same Cancelled outcome as in the empty-results case, wrapped in DataState.
     */
    private fun emptyCellChecksOnError() = DataState(CellCheckOutcome.Cancelled)

    /**
     * switchMap drops the checks for the previous network result as soon as a new one arrives.
     */
    override fun observeState(): k_2<DataState<SecurityData>> =
        cellDataInteractor
            .observeCellNetworkUpdates()
            .switchMap { checkCellsForNetwork(it) }
}

package cellmap

import app.geo.Location2
import app.rx.emptyOnError
import app.tracking.LocationTracker.LocationAction
import cell.info.CellRecord
import celldata.CellDataInteractor
import cellnetwork.toCellRecord
import j8.k_2
import rx.data.mapNotNull
import userlocation.ScanSettings

/**
 * This class is responsible for retrieving new cell actions and location actions.
 * It uses the CellDataInteractor and ScanSettings to fetch the data.
 *
 * @property cellDataInteractor The interactor used to fetch cell data.
 * @property userLocationInteractor The interactor used to fetch user location updates.
 */
class CellActionSource(
    private val cellDataInteractor: CellDataInteractor,
    private val userLocationInteractor: ScanSettings,
) : () -> k_2<LocationAction> {

    override fun invoke(): k_2<LocationAction> {
        // Cell and location actions form one LocationAction stream. The effect handler pairs each
        // action with the other half kept in state.
        return k_2.merge(
            newCellActions(),
            newLocationActions(),
        )
    }

    /**
     * Retrieves a stream of cell actions based on new cell data.
     * It fetches the cell data using the CellDataInteractor and maps it to the LocationAction type.
     *
     * @return An observable of LocationAction representing new cell actions.
     */
    private fun newCellActions(): k_2<LocationAction> {
        // Cell data that toCellRecord cannot turn into a CellRecord is dropped by mapNotNull
        // rather than sent as an action without a cell.
        return cellDataInteractor.observeCellNetworkUpdates()
            .emptyOnError()
            .mapNotNull { it.toCellRecord() }
            .map(::wrapCell)
    }

    /**
     * Wraps a CellRecord into a LocationAction.HandleNewRegisteredCell object.
     *
     * @param registeredCell The CellRecord to be wrapped.
     * @return A LocationAction representing the new cell action.
     */
    private fun wrapCell(registeredCell: CellRecord): LocationAction {
        return LocationAction.HandleNewRegisteredCell(registeredCell)
    }

    /**
     * Retrieves a stream of location actions based on new user location updates.
     * It fetches the user location updates using the ScanSettings and maps them to the LocationAction type.
     *
     * @return An observable of LocationAction representing new location actions.
     */
    private fun newLocationActions(): k_2<LocationAction.HandleNewUserLocation> {
        // No filtering is done here. Every location from userLocation becomes an action, and the
        // accuracy and distance checks are left to the effect handler.
        return userLocationInteractor.userLocation()
            .emptyOnError()
            .map(::wrapLocation)
    }

    /**
     * Wraps a Location2 into a LocationAction.HandleNewUserLocation object.
     *
     * @param simpleLocation The Location2 to be wrapped.
     * @return A LocationAction representing the new location action.
     */
    private fun wrapLocation(simpleLocation: Location2): LocationAction.HandleNewUserLocation {
        return LocationAction.HandleNewUserLocation(simpleLocation)
    }
}

/*
 * Declares cell location operations: recording a detection location, counting cells, reading
 * detections by id, listing all location infos and observing one cell's info as DataState.
 */
package app.cells2

import app.cell3.CellLocationInfo
import app.geo.Location2
import cell.info.CellId
import cell.info.CellRecord
import j8.Completable
import j8.Single
import j8.k_2
import state.DataState

interface CellLocationRepository {

    fun addDetectionLocation(cell: CellRecord, detectionLocation: Location2): Completable

    fun getCellCount(): Single<Int>

    fun getDetectionLocations(cellId: CellId): Single<List<Location2>>

    fun getCellLocations(): Single<List<CellLocationInfo>>

    fun observeLocationInfo(cell: CellRecord): k_2<DataState<CellLocationInfo>>
}

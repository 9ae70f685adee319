/*
 * Consumers subscribe to observeCellInfoUpdates for ticks and call requestManualUpdate to ask for
 * one.
 */
package app.celldata

import app.celldata.model.CellInfoUpdate
import io.reactivex.Observable

/** Tells when the phone's cell info may have changed (CellInfoUpdatesImpl). */
interface CellInfoRepository {
    fun observeCellInfoUpdates(): Observable<CellInfoUpdate>

    fun requestManualUpdate()
}

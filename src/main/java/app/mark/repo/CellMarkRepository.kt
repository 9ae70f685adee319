package app.mark.repo

import app.cell3.CellLocationInfo
import app.cell3.CheckLimit
import app.geo.SimpleLocation
import app.state.DataState
import cell.info.CellId
import cell.info.CellRecord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 *  Отображение сетей на карте.
 */
interface CellMarkRepository {

    /**
     *  Получать постоянное обновление сигнала сотовой сети.
     */
    fun observeCellData(): Observable<CheckLimit>

    /**
     *  Поставить метку о состоянии сигнала сотовой сети в указанной локации.
     */
    fun checkMark(
        cellRecord: CellRecord,
        location: SimpleLocation
    ): Completable

    /**
     *  Вернуть все доступные события сотовой сети для указанного идентификатора.
     */
    fun observeCellsFor(
        cellRecord: CellRecord
    ): Observable<DataState<CellLocationInfo>>

    /**
     * Known locations for the given cell identifier, emitted once.
     */
    fun findCellLocations(
        cellId: CellId
    ): Single<List<SimpleLocation>>

    /**
     * All known networks, emitted once as a snapshot.
     */
    fun listNetworks(): Single<List<CellLocationInfo>>
}

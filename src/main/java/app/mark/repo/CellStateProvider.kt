package app.mark.repo

import app.cell3.SecurityData
import app.state.DataState
import io.reactivex.Observable

/**
 *  Слушатель сигнала сотовой сети.
 */
interface CellStateProvider {

    /**
     *  Получать обновления состояния сигнала сотовой сети в режиме реального времени.
     */
    fun observeState(): Observable<DataState<SecurityData>>
}

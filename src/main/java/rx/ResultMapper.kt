/*
 * Maps the data inside each DataState, keeping error and loading; null data skips block.
 */
package rx

import app.state.DataState
import io.reactivex.Observable

fun <T,R> Observable<DataState<T>>.mapData(block: (T) -> R): Observable<DataState<R>> {
    return map {
        try {
            val mappedData = it.data?.let(block)
            DataState(mappedData, it.error, it.isLoading)
        }
        catch (e: Throwable) {
            DataState(null, e, it.isLoading)
        }
    }
}

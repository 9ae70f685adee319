package cache

import app.state.DataState
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * A value per key from three tiers: memory, disk and the remote source. A key already loaded from
 * the remote source in this run is answered from memory. Otherwise the disk value comes first,
 * marked as loading, then the remote one, which is saved (makeSaveFun) and kept in memory. A
 * failure ends the stream with a state holding the error.
 */
class TieredCache<K : Any, V : Any>(
    private val loadFun: (K) -> Single<V>,
    private val makeSaveFun: (K, V) -> Unit,
    private val loadDiskFun: (K) -> Single<DataState<V>>,
) {
    private val memory = ConcurrentHashMap<K, V>()

    fun observe(key: K): Observable<DataState<V>> {
        memory[key]?.let { return Observable.just(DataState(it)) }
        val disk = loadDiskFun(key).map { it.copy(isLoading = true) }
        val remote = loadFun(key).map { value ->
            makeSaveFun(key, value)
            memory[key] = value
            DataState(value)
        }
        return disk.concatWith(remote).toObservable()
            .onErrorReturn { DataState(error = it) }
    }
}

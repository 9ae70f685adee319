/*
 * Serves one key's value as a stream of DataState. The memory map is shared by every observe call,
 * and only remote successes fill it. Disk fallbacks are never stored, so a key served from disk
 * goes to the remote again on the next observe.
 */
package cache

import app.state.DataState
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * A value per key from three tiers: memory, the remote source and disk. A key already loaded in
 * this run is answered from memory. Otherwise a loading state comes first, then the remote value,
 * which is saved (makeSaveFun) and kept in memory; if the remote load fails, the value on disk
 * stands in, and if that fails too, a state holding the error.
 */
class TieredCache<K : Any, V : Any>(
    private val loadFun: (K) -> Single<V>,
    private val makeSaveFun: (K, V) -> Unit,
    private val loadDiskFun: (K) -> Single<DataState<V>>,
) {
    /**
     * A ConcurrentHashMap, since observe calls may run on different threads. Two loads of one key
     * may both run, and the last write wins.
     */
    private val memory = ConcurrentHashMap<K, V>()

    fun observe(key: K): Observable<DataState<V>> {
        // Checked when observe is called, not on subscribe. A hit emits one state with no loading
        // state before it.
        memory[key]?.let { return Observable.just(DataState(it)) }
        return loadFun(key)
            .map { value ->
                makeSaveFun(key, value)
                memory[key] = value
                DataState(value)
            }
            .onErrorResumeNext { _: Throwable -> loadDiskFun(key) }
            .onErrorReturn { DataState(error = it) }
            .toObservable()
            .startWith(DataState(isLoading = true))
    }
}

/*
 * Pairs two DataState streams with combineLatest, merging each new state with the other side's
 * latest through ResultMerger and casting the untyped result back to a Pair-typed state.
 */
package rx

import app.state.DataState
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

//combines results of two data streams to return the full data for both streams
private object ResultMerger: BiFunction<DataState<*>, DataState<*>, DataState<*>> {
    override fun apply(_a: DataState<*>, _b: DataState<*>): DataState<*> {
        // Data exists only when both sides have data; for example a=(1, loading) and b=(null,
        // done) give null data with isLoading true.
        val data = if (_a.data != null && _b.data != null) Pair(_a.data, _b.data)
        else null
        val err = listOfNotNull(_a.error, _b.error)
        // Even a single error is wrapped in a CompositeException.
        val error = if (err.isNotEmpty()) CompositeException(err)
        else null
        val isLoading = _a.isLoading || _b.isLoading

        val combinedDataState = DataState(data, error, isLoading)
        return combinedDataState
    }
}

@Suppress("UNCHECKED_CAST")
fun <A, B> combineResults (a: Observable<DataState<A>>, b: Observable<DataState<B>>): Observable<DataState<Pair<A,B>>> {
    // combineLatest emits nothing until both streams have emitted at least once.
    return Observable.combineLatest(a, b, ResultMerger) as Observable<DataState<Pair<A, B>>>
}

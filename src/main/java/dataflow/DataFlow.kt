/*
 * Stream helper that unwraps data states, filling gaps with a caller's fallback.
 */
package dataflow

import app.state.DataState
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Emits each state's data. A state without data asks onMissing with its error and loading flag,
 * and emits what it returns, or nothing when it returns null.
 */
fun <T> Observable<DataState<T>>.handle(onMissing: (Throwable?, Boolean) -> T?): Observable<T> =
    flatMapMaybe { state ->
        val value = state.data ?: onMissing(state.error, state.isLoading)
        // An empty Maybe skips this state without ending the stream.
        if (value == null) Maybe.empty() else Maybe.just(value)
    }

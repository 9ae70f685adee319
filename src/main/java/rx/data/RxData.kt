/*
 * Helpers that wrap values in Data and combine Data streams.
 */
package rx.data

import rx.combineResults
import dataflow.handle
import rx.mapData
import io.reactivex.Observable
import model.Data

fun <T> T.toData() = Data(this)

fun <T> justData(value: T) = value.toData().just()

/**
 * Folds from a stream holding an empty list, appending each source's value in iteration order. An
 * empty iterable yields just Data(emptyList()).
 */
fun <T> Iterable<Observable<Data<T>>>.combineToList(): Observable<Data<List<T>>> =
    this.fold(

        Observable.just<Data<List<T>>>(Data(emptyList())),
        { result, dataState ->
            combineResults(result, dataState).mapData { (acc, next) ->
                acc + next
            }
        }

    )

fun <T> Observable<Data<T>>.unwrapData(): Observable<T> = handle { _,_ -> null }

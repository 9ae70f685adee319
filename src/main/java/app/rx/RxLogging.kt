/*
 * Adds two operators to k_2: logOnError logs through Logger at ERROR, and emptyOnError resumes
 * with k_2.empty().
 */
package app.rx

import app.log.Logger
import j8.k_2

fun <T> k_2<T>.logOnError(tag: String?): k_2<T> = doOnError { e -> logError(tag, e) }

/**
 * Logs at ERROR priority, passing the tag through unchanged.
 */
private fun logError(tag: String?, e: Throwable) {
    if (tag != null)
        Logger.log(Logger.Priority.ERROR, tag, null, e)
    else Logger.log(Logger.Priority.ERROR, null, null, e)
}

fun <T> k_2<T>.emptyOnError(): k_2<T> = onErrorResumeNext(k_2.empty())

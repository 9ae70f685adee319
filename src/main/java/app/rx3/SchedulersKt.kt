/*
 * Extension helpers on k_2 that set subscription and observation schedulers and attach error
 * logging.
 */
package app.rx3

import app.rx.emptyOnError
import app.rx.logOnError
import j8.k_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T: Any> k_2<T>.observeOnMain(): k_2<T> {
    // Besides the main-thread observeOn, this also applies subscribeOnIo, so both shape the chain.
    return observeOn(AndroidSchedulers.mainThread()).subscribeOnIo()
}

/**
 * Subscription here uses a fresh thread per subscribe instead of the shared io pool used by
 * observeOnMain.
 */
fun <T: Any> k_2<T>.observeOnNewThread(): k_2<T> {
    return observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
}

fun <T: Any> k_2<T>.logWith(msg: String): k_2<T> {
    // logOnError sits upstream of emptyOnError, so it sees an error before emptyOnError handles
    // it.
    return logOnError(msg).emptyOnError()
}

fun <T: Any> k_2<T>.subscribeOnIo(): k_2<T> {
    return subscribeOn(Schedulers.io())
}

package app.rx2

import j8.b_2
import j8.k_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * I/O thread for subscription and UI thread for result callback
 */
infix fun b_2.subscribeOnIoWithAction(onCompleteAction: () -> Unit) =
    subscribeOn(Schedulers.io()).observeOn(  AndroidSchedulers.mainThread()).subscribe { onCompleteAction()  }

/**
 * Uses the same io and main-thread schedulers as subscribeOnIoWithAction, with accept taking the
 * place of the completion action.
 */
infix fun <T> k_2<T>.subscribeOnIoWithConsumer(accept: (T) -> Unit) =
    subscribeOn(   Schedulers.io())
        .observeOn(   AndroidSchedulers.mainThread())
        .subscribe (accept)

package app.rx2

import j8.b_2
import j8.k_2

/**
 * I/O thread for subscription and UI thread for result callback
 */
infix fun b_2.subscribeOnIoWithAction(onCompleteAction: () -> Unit) =
    subscribeOn(j9.a_2.io()).observeOn(  l8.a_2.mainThread()).subscribe { onCompleteAction()  }

/**
 * Uses the same io and main-thread schedulers as subscribeOnIoWithAction, with accept taking the
 * place of the completion action.
 */
infix fun <T> k_2<T>.subscribeOnIoWithConsumer(accept: (T) -> Unit) =
    subscribeOn(   j9.a_2.io())
        .observeOn(   l8.a_2.mainThread())
        .subscribe (accept)

package app.rx2

import j8.b_2
import j8.k_2

/**
 * I/O thread for subscription and UI thread for result callback
 */
infix fun b_2.subscribeOnIoWithAction(onCompleteAction: () -> Unit) =
    k(j9.a_2.b()).h(  l8.a_2.a()).i { onCompleteAction()  }

/**
 * Uses the same j9.a_2.b() and l8.a_2.a() pair as subscribeOnIoWithAction, with accept taking the
 * place of the completion action.
 */
infix fun <T> k_2<T>.subscribeOnIoWithConsumer(accept: (T) -> Unit) =
    m0(   j9.a_2.b())
        .X(   l8.a_2.a())
        .h0 (accept)

// Stand-in for MVICore's com.badoo.mvicore.binder.Connection and its `using` infix (MVICore is not
// served): a source, a consumer and the mapper between them; a null from the mapper is dropped.
package com.badoo.mvicore.binder

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: (Out) -> In?,
)

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, transformer)

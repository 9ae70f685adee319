// Stand-in for MVICore's com.badoo.mvicore.binder.Binder (MVICore is not served): keeps its
// connections and subscribes them while its lifecycle is between BEGIN and END (always, without one).
package com.badoo.mvicore.binder

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Has no dispose or clear, which MVICore's Binder has; connections stop only when the lifecycle
 * emits END.
 */
class Binder(lifecycle: Lifecycle? = null) {

    private val connections = mutableListOf<Connection<*, *>>()
    private var active = CompositeDisposable()
    private var isActive = lifecycle == null

    init {
        lifecycle?.let { source ->
            Observable.wrap(source).distinctUntilChanged().subscribe { event ->
                when (event) {
                    Lifecycle.Event.BEGIN -> synchronized(this) {
                        isActive = true
                        connections.forEach { connect(it) }
                    }
                    Lifecycle.Event.END -> synchronized(this) {
                        isActive = false
                        active.dispose()
                        active = CompositeDisposable()
                    }
                }
            }
        }
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        synchronized(this) {
            connections += connection
            if (isActive) connect(connection)
        }
    }

    private fun <Out, In> connect(connection: Connection<Out, In>) {
        active.add(
            Observable.wrap(connection.from)
                .concatMapIterable { listOfNotNull(connection.connector(it)) }
                .subscribe { connection.to.accept(it) }
        )
    }
}

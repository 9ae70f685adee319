// Stand-in for MVICore's com.badoo.mvicore.binder.lifecycle.Lifecycle (MVICore is not served):
// a stream of BEGIN/END events that opens and closes a Binder's connections.
package com.badoo.mvicore.binder.lifecycle

import io.reactivex.ObservableSource

interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event { BEGIN, END }
}

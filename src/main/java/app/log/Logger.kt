/*
 * Sends each log call to every registered listener. Listeners are kept in a copy-on-write list, so
 * log iterates over a snapshot, and a listener added during a log call misses that call.
 */
package app.log

import java.util.concurrent.CopyOnWriteArrayList

object Logger {

    enum class Priority { ERROR, WARNING }

    fun interface Listener {
        fun onLog(priority: Priority, tag: String?, message: String?, throwable: Throwable?)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListeners(vararg argumentListeners: Listener) {
        // addAllAbsent skips any listener already present, so registering the same one twice does
        // not double its output.
        listeners.addAllAbsent(argumentListeners.asList())
    }

    fun log(priority: Priority, tag: String?, message: String?, throwable: Throwable?) {
        for (listener in listeners) {
            listener.onLog(priority, tag, message, throwable)
        }
    }
}

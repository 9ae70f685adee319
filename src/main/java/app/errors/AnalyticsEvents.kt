/*
 * Both classes keep the map they are given by reference, the event as params and the exception as
 * customKeys. The exception also passes its wrapped throwable to Exception as the cause.
 */
package app.errors

/**
 * An analytics event: its class's simple name is the event name, context its parameters.
 */
open class SubscriptionFieldException(context: Map<String, Any>) {
    val params: Map<String, Any> = context
}

/**
 * An exception to report, with custom keys that go along with it.
 */
open class LinkException(val throwable: Throwable, context: Map<String, Any> = emptyMap()) : Exception(throwable) {
    val customKeys: Map<String, Any> = context
}

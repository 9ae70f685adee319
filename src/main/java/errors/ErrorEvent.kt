package errors

/**
 * An error that ended one of a view model's subscriptions, sent as an event.
 */
data class ErrorEvent(val throwable: Throwable)

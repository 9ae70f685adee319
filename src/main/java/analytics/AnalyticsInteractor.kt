/*
 * Implementers write only logEvent, logWarning and recordExceptionEvent, and the other methods
 * default onto them. trackEvent forwards to logEvent, while logError and report forward to
 * logException. logException passes a LinkException through unchanged and wraps any other
 * Throwable in a new LinkException with empty custom keys before calling recordExceptionEvent.
 */
package analytics

import app.errors.LinkException
import app.errors.SubscriptionFieldException

/**
 * Where the app reports events and exceptions (app/analytics/FirebaseAnalyticsTracker). Callers
 * report an event as logEvent or trackEvent, and an exception as recordExceptionEvent,
 * logException, logError or report; a plain Throwable is reported without custom keys.
 */
interface AnalyticsInteractor {
    fun logEvent(analyticsEvent: SubscriptionFieldException)

    fun logWarning(analyticsEvent: SubscriptionFieldException)

    fun recordExceptionEvent(analyticsExceptionEvent: LinkException)

    fun trackEvent(analyticsEvent: SubscriptionFieldException) = logEvent(analyticsEvent)

    fun logException(throwable: Throwable) =
        recordExceptionEvent(throwable as? LinkException ?: LinkException(throwable))

    fun logError(throwable: Throwable) = logException(throwable)

    fun report(throwable: Throwable) = logException(throwable)
}

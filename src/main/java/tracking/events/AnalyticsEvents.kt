/*
 * Re-exports the analytics exception classes from app.errors under tracking.events.
 */
package tracking.events

/**
 * The analytics event classes, declared in app.errors.
 */
typealias SubscriptionFieldException = app.errors.SubscriptionFieldException
typealias LinkException = app.errors.LinkException

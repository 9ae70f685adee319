package subscription

/**
 * The analytics event classes, declared in app.errors.
 */
typealias SubscriptionFieldException = app.errors.SubscriptionFieldException

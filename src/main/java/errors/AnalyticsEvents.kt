package errors

/**
 * The analytics event classes, declared in app.errors.
 */
typealias LinkException = app.errors.LinkException

/*
 * Declares the two members the subscription extensions need from a view model: one to tie
 * subscriptions to, one to report errors to.
 */
package app.provider

import errors.ErrorEvent
import reactive.Emission
import reactive.Queue

/**
 * A view model that subscribes through subscriptions/SubscriptionExtensionsKt: cellProvider
 * holds its subscriptions, and locationCache receives the errors that end them.
 */
interface ComponentSource {
    val cellProvider: Emission
    val locationCache: Queue<ErrorEvent>
}

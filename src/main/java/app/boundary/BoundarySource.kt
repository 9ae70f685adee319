/*
 * Declares a lifecycle interface that aliases its event type as Boundary.
 */
package app.boundary

import com.badoo.mvicore.binder.lifecycle.Lifecycle

interface BoundarySource : Lifecycle {
    typealias Boundary = Lifecycle.Event
}

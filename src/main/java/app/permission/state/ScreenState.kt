/*
 * Groups a screen's effects with its location updates and lifecycle availability values.
 */
package app.permission.state

import app.location3.Availability
import app.location3.LocationUpdate
import j8.b_2
import j8.k_2

interface ScreenState {
    val effects: b_2
    val location: k_2<LocationUpdate>
    val lifecycleBus: k_2<Availability>
}

/*
 * Maps a Boolean to Availability: true gives Enabled, false gives Disabled.
 */
package location2

import app.location3.Availability

fun Boolean.toEnabledState(): Availability =
    if (this) Availability.Enabled else Availability.Disabled

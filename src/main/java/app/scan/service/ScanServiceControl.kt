package app.scan.service

import j8.b_2
import j8.k_2

/**
 * The notification flag can be both set and observed through this interface.
 */
interface ScanServiceControl {
    fun start(): b_2
    fun stop(): b_2
    fun setNotificationsEnabled(isEnabled: Boolean): b_2
    fun observeNotificationsEnabled(): k_2<Boolean>
    /** Whether the scan service runs, now and at each change. */
    fun observeServiceRunning(): k_2<Boolean>
}

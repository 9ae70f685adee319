/*
 * Handles the notification's Stop broadcast by asking ScanServiceControl to stop.
 */
package ru.zenlafen.eagle.feature.foreground_service.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.scan.service.ScanServiceControl
import org.koin.core.KoinComponent
import org.koin.core.get

/** The scan notification's Stop action: stops the scan service. */
class StopScanNetworkServiceReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context, intent: Intent) {
        // subscribe() starts the stop, and onReceive returns without waiting for it to finish.
        get<ScanServiceControl>().stop().subscribe()
    }
}

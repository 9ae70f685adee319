/*
 * Drives ScanServiceFeature from Koin directly rather than through the screen. A toggle action
 * leads to a dialog event, which gets a positive answer, and the service start that Robolectric
 * records is then built by hand. While waiting, a location fix is fed in, and the wait ends once a
 * notification shows neither of the placeholder texts. Stop goes through the PendingIntent of the
 * first action of notification 1: its receiver is created from the class name in the saved intent
 * and called directly.
 */
package start

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.os.Looper
import app.effects.ScanServiceFeature
import app.polarity.DialogEvent
import app.polarity.Polarity
import io.reactivex.Observable
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService

/**
 * Scan service (J14): the scan-service row's start after its confirm dialog, the notifications the
 * running service posts from the scan of the phone's cells, and their Stop action.
 */
object ScanServiceTry {
    private val app get() = RuntimeEnvironment.getApplication()

    fun run() {
        val servers = StandInServers.start()
        Phone.switchLocation(true) // the engine's try left it off
        val feature = KoinContextHandler.get().get<ScanServiceFeature>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun state() = "running=${feature.state.isServiceRunning}, notifications enabled=${feature.state.isNotificationsEnabled}"
        println("== Scan service: ${state()}")
        // The test observer subscribes before the toggle, so the dialog event emitted in reply is
        // not missed.
        val dialogs = Observable.wrap(feature.news).test()
        feature.accept(ScanServiceFeature.Action.ToggleServiceClicked)
        waitFor { dialogs.valueCount() > 0 }
        println("  the row asks first: ${dialogs.values()}; answered Positive")
        // The cast fails unless the last event is a ShowDialog, whose id the answer must carry.
        val dialogId = (dialogs.values().last() as ScanServiceFeature.ViewEvent.ShowDialog).dialogId
        feature.accept(ScanServiceFeature.Action.HandleDialogEvent(DialogEvent(dialogId, Polarity.Positive)))
        waitFor { shadowOf(app).peekNextStartedService() != null }
        // Robolectric records the started service without running it, so the service is created
        // here from the recorded intent.
        val service = Robolectric.buildService(ScanNetworkForegroundService::class.java, shadowOf(app).nextStartedService).create()
        // A fix about 0.001 degrees north of Phone.redSquare is set on each pass, so the running
        // service has a location to check cells against.
        waitFor({ Phone.fix(Phone.redSquare.lat + 0.001, Phone.redSquare.lon, 15f) }) {
            feature.state.isServiceRunning && notifications.allNotifications.any { it.title() != "Not available yet" && it.text()?.startsWith("Checked") == false }
        }
        println("  started: ${state()}, in the foreground with notification #${shadowOf(service.get()).lastForegroundNotificationId}")
        app.getSystemService(NotificationManager::class.java).activeNotifications.forEach {
            println("  notification #${it.id}: ${it.notification.title()} | ${it.notification.text()} | actions ${it.notification.actions?.map { a -> a.title }}")
        }

        // ShadowPendingIntent keeps the intent the action would send. Its component names the
        // receiver that is created on the next line.
        val stop = shadowOf(notifications.getNotification(1).actions[0].actionIntent).savedIntent
        (Class.forName(stop.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, stop)
        println("  Stop tapped: the app stops ${shadowOf(app).nextStoppedService.component?.shortClassName}")
        // destroy() is called by hand, since the recorded stop does not end the service built
        // above.
        service.destroy()
        waitFor { !feature.state.isServiceRunning }
        println("  stopped: ${state()}, the service's notification removed: ${notifications.getNotification(1) == null}")
        servers.stop()
    }

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)
    private fun Notification.text() = extras.getString(Notification.EXTRA_TEXT)

    /**
     * waitFor returns without failing after 10 seconds. A condition not met shows only in the
     * printed state.
     */
    private fun waitFor(feed: () -> Unit = {}, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            feed()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

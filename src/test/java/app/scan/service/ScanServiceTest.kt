/*
 * Tests the foreground scan service through ScanServiceFeature, the notification manager and the
 * notification factory. Each test gets a new instance, so the field initialisers start a fresh set
 * of servers and capture the NotificationManager shadow for that test. phoneReading sets up a
 * phone with permissions, a roaming GSM network and one cell, and tests then wait on the main
 * thread with Phone.awaitMain until the notifications or the feature state match. Notification id
 * 1 is the service's own notification, and a suspicious cell is posted under an id equal to its
 * CID. The last two tests call the factory and NotificationHelper directly, with no service
 * running.
 */
package app.scan.service

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import app.cell3.CheckLimit
import app.effects.ScanServiceFeature
import app.effects.ScanServiceFeature.Action.HandleDialogEvent
import app.effects.ScanServiceFeature.Action.ToggleNotificationsClicked
import app.effects.ScanServiceFeature.Action.ToggleServiceClicked
import app.mark.check.Probability
import app.polarity.DialogEvent
import app.polarity.Polarity
import app.scan.notification.ScanNotificationFactory
import com.lorletia.eaglesecurity_free.EagleApp
import listitems.NotificationHelper
import news.feed.MarkStore
import notificationres.NotificationStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.reactivex.Observable
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService
import start.Phone
import start.Phone.awaitMain
import start.StandInServers
import text.StringResource

@RunWith(RobolectricTestRunner::class)
class ScanServiceTest {
    /**
     * The cast to EagleApp lets the first test call onCreate again to rebuild the app's graph.
     */
    private val app = RuntimeEnvironment.getApplication() as EagleApp
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Started per test instance and stopped in tearDown.
     */
    private val servers = StandInServers.start()

    /**
     * The reified type lets callers name only the type they want from the current Koin graph.
     */
    private inline fun <reified T : Any> koinGet(): T = KoinContextHandler.get().get()

    /** The phone, with its permissions granted, on a roaming GSM network and reading [cell]. */
    private fun phoneReading(cell: CellInfo) {
        Phone.grantPermissions()
        // GSM and roaming are both set, two network facts that the marks treat as failed checks.
        Phone.setNetwork(TelephonyManager.NETWORK_TYPE_GSM, roaming = true, simOperator = "MTS", networkOperator = "MTS")
        Phone.setCells(listOf(cell))
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /**
     * Read from the notification's extras, where the title and text are stored once it is built.
     */
    private val Notification.title get() = extras.getString(Notification.EXTRA_TITLE)
    private val Notification.text get() = extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun serviceRowStartsTheScanServiceWhoseNotificationStopsItAndTheToggleIsSaved() {
        phoneReading(Phone.knownCell())
        val feature = koinGet<ScanServiceFeature>()
        // A TestObserver records every news event, so the start dialog can be counted and read.
        val dialogs = Observable.wrap(feature.news).test()

        feature.accept(ToggleServiceClicked)
        // Exactly one news value, the request to show the START_SERVICE dialog, comes before the
        // user answers.
        awaitMain { dialogs.valueCount() == 1 }
        assertEquals(ScanServiceFeature.ViewEvent.ShowDialog("START_SERVICE"), dialogs.values()[0])
        feature.accept(HandleDialogEvent(DialogEvent("START_SERVICE", Polarity.Positive)))
        // A positive answer only asks the system to start the service, so the service is built by
        // hand from the recorded intent.
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(ScanNetworkForegroundService::class.java, shadowOf(app).nextStartedService).create()
        awaitMain { feature.state.isServiceRunning }

        val store = koinGet<MarkStore>()
        // The fix sits 0.001 degrees of longitude from the point Phone.redSquare holds, and the
        // wait lasts until notification 1 shows the cell id with a real title.
        awaitMain({ Phone.fix(Phone.redSquare.lat, Phone.redSquare.lon + 0.001) }) {
            notifications.getNotification(1)?.run { text == "GSM MCC 250 MNC 1 LAC 7840 CID 20011" && title != "Not available yet" } == true
        }
        val posted = notifications.getNotification(1)
        // The store's probability and the notification title both state the same high level.
        assertEquals(Probability.ProbabilityLevel.High, store.state.probability.level)
        assertEquals("High probability of a fake cell", posted.title)
        assertEquals(listOf("Stop scan"), posted.actions.map { it.title.toString() })
        // The service put itself in the foreground with the same id 1 that the notification
        // manager holds.
        assertEquals(1, shadowOf(service.get()).lastForegroundNotificationId)

        // Stop: the action's broadcast reaches the receiver, which stops the service.
        val stop = shadowOf(posted.actions[0].actionIntent).savedIntent
        (Class.forName(stop.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, stop)
        // The receiver is built by reflection from the action's saved intent and called directly,
        // and it must ask the system to stop exactly this service.
        assertEquals(ScanNetworkForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        // Destroying the service is what brings the feature state back to not running and removes
        // notification 1.
        awaitMain { !feature.state.isServiceRunning }
        assertNull(notifications.getNotification(1))

        // Notifications start out enabled, so the first toggle turns them off.
        awaitMain { feature.state.isNotificationsEnabled }
        feature.accept(ToggleNotificationsClicked)
        awaitMain { !feature.state.isNotificationsEnabled }
        // Read back by the app started again (unsaved, the setting would be on).
        stopKoin()
        // Calling onCreate again after stopKoin starts a new graph, so the value below is read
        // back from storage and not from the old store.
        app.onCreate()
        assertFalse(koinGet<ScanServiceControl>().observeNotificationsEnabled().blockingFirst())
    }

    @Test
    fun aSuspiciousCellIsNotifiedApartOnlyWhileNotificationsAreEnabled() {
        // The cell is unknown to the servers: the probability rises and a notification of its own names it.
        phoneReading(Phone.gsm(4242, lac = 7840, registered = true))
        val feature = koinGet<ScanServiceFeature>()
        // Built without an intent, since this test does not go through the start dialog.
        val service = Robolectric.buildService(ScanNetworkForegroundService::class.java).create()

        awaitMain({ Phone.fix(Phone.redSquare.lat, Phone.redSquare.lon + 0.001) }) {
            notifications.getNotification(4242) != null
        }
        // The CID 4242 is both the notification id and the last field of its text.
        assertEquals("GSM MCC 250 MNC 1 LAC 7840 CID 4242", notifications.getNotification(4242).text)
        app.getSystemService(NotificationManager::class.java).cancel(4242) // the user dismisses it
        awaitMain { feature.state.isNotificationsEnabled }
        feature.accept(ToggleNotificationsClicked)
        awaitMain { !feature.state.isNotificationsEnabled }
        // settle gives the service time to act again after the toggle, so a notification posted
        // late would still be seen.
        Phone.settle()
        assertNull(notifications.getNotification(4242))
        // The service notification stays, with its stop action, while the per-cell one is not
        // posted again.
        assertEquals("Stop scan", notifications.getNotification(1).actions[0].title.toString())
        service.destroy()
    }

    @Test
    fun buyUnlimitedIsOfferedOnlyAtTheLimit() {
        val factory = koinGet<ScanNotificationFactory>()
        // Each action is turned into its title resource id and the data of its saved intent, so
        // actions without data give null.
        fun actions(limit: CheckLimit) = factory.createNotification(null, limit, Probability.unknown(), false).actions
            .map { (it.title as StringResource).id to shadowOf(it.intent).savedIntent.data?.toString() }
        // The stop action carries no intent data, so null is what it is compared with.
        val stop = null
        val buy = EagleApp.unlimitedPlayStoreIntent().data.toString()

        // 9 of 10 checks used is below the limit, so only the plain stop action appears.
        assertEquals(listOf(NotificationStrings.STOP_SCAN to stop), actions(CheckLimit.LimitedChecks(9, 10)))
        assertEquals(listOf(NotificationStrings.STOP_SCAN to stop), actions(CheckLimit.UnlimitedChecks(50)))
        // At 10 of 10 the stop title changes to its limit-reached form, and a second action opens
        // the unlimited store listing.
        assertEquals(
            listOf(NotificationStrings.STOP_SCAN_LIMIT_REACHED to stop, NotificationStrings.BUY_UNLIMITED to buy),
            actions(CheckLimit.LimitedChecks(10, 10)),
        )
    }

    @Test
    fun showPostsAndCancelCancels() {
        val helper = koinGet<NotificationHelper>()
        // With LimitedChecks(3, 10), the text reads 3 of 10.
        val model = koinGet<ScanNotificationFactory>().createNotification(null, CheckLimit.LimitedChecks(3, 10), null, false)

        helper.show(model)
        assertEquals("Checked 3 of 10 cells", notifications.getNotification(model.notificationId).text)
        helper.cancel(model)
        // Cancelling the model's own id leaves the manager with no notifications at all.
        assertEquals(0, notifications.size())
    }
}

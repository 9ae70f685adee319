/*
 * Checks under Robolectric that the SIM profile repository reports problems through the platform
 * log. A SIM without a number must produce a SubscriptionFieldError event for the number field.
 * Losing the phone-state permission must produce a logged SecurityException.
 */
package app.analytics

import android.telephony.SubscriptionManager
import app.profile.ProfileRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.Phone

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun eventsAndExceptionsThatTheAppLogsReachFirebase() {
        val sims = KoinContextHandler.get().get<ProfileRepository>()
        Phone.setSims(Phone.sim(1, 0, "Home")) // no phone number
        sims.getItems().blockingFirst()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event SubscriptionFieldError") && "fieldName=number" in it.msg })

        val subscriptions = RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager::class.java)
        // With the permission withdrawn, reading subscriptions throws SecurityException, which the
        // second read must pass on to crash logging.
        shadowOf(subscriptions).setReadPhoneStatePermission(false)
        sims.getItems().blockingFirst()
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable is SecurityException })
    }
}

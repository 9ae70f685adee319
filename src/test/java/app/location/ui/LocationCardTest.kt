/*
 * Checks the location card on the main screen. With location off it shows its message. Its retry
 * button leads through a dialog to the system location settings. Once location is switched on, the
 * card hides.
 */
package app.location.ui

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Phone

@RunWith(RobolectricTestRunner::class)
class LocationCardTest {
    private lateinit var screen: ActivityController<MainActivity>

    @After
    fun tearDown() {
        // The activity is taken through the rest of its lifecycle before Koin stops.
        screen.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Five rounds of idling the main looper, with short sleeps between them, give work posted from
     * other threads time to reach the main thread.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun cardShowsWhileLocationIsOffAndRetryAsksToTurnItOn() {
        Phone.switchLocation(false)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        idle()
        // Exactly one LocationFragment is expected, and its root view is the card.
        val card = main.supportFragmentManager.fragments.filterIsInstance<LocationFragment>().single().requireView()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Location is off", card.findViewById<TextView>(R.id.message).text)

        card.findViewById<Button>(R.id.retry).performClick()
        idle()
        // last picks the most recent AlertDialog, which is the one the retry just opened.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The settings check fails while location is off: the location settings screen is opened.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)

        // Switching location on must hide the same card view without the screen being rebuilt.
        Phone.switchLocation(true)
        idle()
        assertEquals(View.GONE, card.visibility)
    }
}

/*
 * Tests the two timed prompts over the main screen: the FAQ offer and, once that is answered, the
 * rate offer. Each test opens one or more MainActivity screens, keeps their controllers in screens
 * for teardown, and polls for an AlertDialog shown over one of them. Answers are saved in
 * preferences under keys such as faq_offer_never and rate_offer_never, and the second test sets
 * the first key in advance so that only the rate prompt can appear.
 */
package app.prompts

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Looper
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_free.FaqActivity
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.PrefsUtil

@RunWith(RobolectricTestRunner::class)
class FeedbackPromptTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every screen opened in a test is kept so that prompts() can match dialogs to them and
     * tearDown can close them all.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // Each screen is wound down before Koin is stopped.
        screens.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /**
     * The controller is added to screens before the activity is returned.
     */
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()

    /** The dialogs shown over these screens (not over another test's). */
    private fun prompts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { dialog ->
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { context -> screens.any { it.get() === context } }
    }

    /** The prompt's timer fires after 25 s of real time; its dialog then shows on the main thread. */
    private fun awaitPrompt(): AlertDialog {
        // The 35 s limit leaves 10 s beyond the prompt's 25 s delay.
        val end = System.currentTimeMillis() + 35_000
        while (prompts().isEmpty() && System.currentTimeMillis() < end) {
            // The main looper is drained on each round, since the dialog is posted there once the
            // timer fires.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // first() throws if no prompt showed before the limit, which fails the test.
        return prompts().first()
    }

    @Test
    fun faqPromptShowsAfterItsDelayAndYesOpensTheFaq() {
        val main = openMain()
        val prompt = awaitPrompt()
        // The FAQ prompt is the first one offered when nothing has been answered yet.
        assertEquals("Questions?", shadowOf(prompt).title)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FaqActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // A positive answer stores "true" under the FAQ key, which keeps the FAQ prompt from
        // coming back.
        assertEquals("true", PrefsUtil.getString(app, "faq_offer_never"))
    }

    @Test
    fun onceTheFaqIsAnsweredTheRatePromptComesOnTheThirdOpening() {
        // Marks the FAQ as answered before any screen opens, so the rate prompt is the one that
        // may show.
        PrefsUtil.setString(app, "faq_offer_never", "true")
        openMain()
        openMain()
        val third = openMain()
        val prompt = awaitPrompt()
        assertEquals("Rate the app", shadowOf(prompt).title)
        // Only one prompt across the three screens: the first two openings show none.
        assertEquals(1, prompts().size)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EagleApp.playStoreIntent().data, shadowOf(third).nextStartedActivity.data)
        // Only its presence is checked, not its value.
        assertTrue(PrefsUtil.getString(app, "rate_offer_never") != null)
    }
}

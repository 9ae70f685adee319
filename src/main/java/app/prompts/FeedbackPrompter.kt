/*
 * Offers two one-off dialogs on a screen: an FAQ prompt and a store-rating prompt. Each is shown
 * 25 seconds after it is scheduled and at most once per day, until the user answers yes or never.
 * The schedule methods read preference flags and last-offered timestamps, then queue a TimerTask
 * on the shared timer; the task posts the dialog to the UI thread and records the offer time.
 * Dialog buttons write the never flag and log analytics events through the lazily resolved
 * interactor. Call cancel when the screen closes; a cancelled java.util.Timer rejects any further
 * scheduling.
 */
package app.prompts

import analytics.AnalyticsInteractor
import android.app.Activity
import android.content.Intent
import app.koin.getKoin
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_free.FaqActivity
import com.lorletia.eaglesecurity_unlim.R
import app.errors.LinkException
import app.errors.SubscriptionFieldException
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import utils.DialogUtils
import utils.PrefsUtil

class FeedbackPrompter(context: Activity) {

    private val activity: Activity = context

    /**
     * Analytics payloads: each carries the dialog name, plus the button pressed or the caught
     * error.
     */
    class DialogShownEvent(dialog: String): SubscriptionFieldException(mapOf("dialog" to dialog))
    class DialogButtonEvent(dialog: String, button: String): SubscriptionFieldException(mapOf("dialog" to dialog, "button" to button))
    class DialogErrorEvent(dialog: String, throwable: Throwable): LinkException(throwable, mapOf("dialog" to dialog))

    /**
     * Resolved from Koin on first use, so building the prompter does not touch the container.
     */
    val viewModel: AnalyticsInteractor by lazy {
        activity.getKoin().get(AnalyticsInteractor::class, null , null) as AnalyticsInteractor
    }

    /** The prompts' timer: one per screen, cancelled with it, so no prompt shows over a closed screen. */
    private val timer = Timer()

    fun cancel() = timer.cancel()

    private fun showFaqDialog() {
        val builder = DialogUtils.createBuilder(activity, R.string.dialog_faq_title, R.string.dialog_faq_message)
        builder.setPositiveButton(R.string.dialog_yes) { _, _ ->
            viewModel.logEvent(DialogButtonEvent("faq", "yes"))
            val faqActivityIntent = Intent(activity, FaqActivity::class.java)
            activity.startActivity(faqActivityIntent)
            // Accepting also sets the never flag, so the FAQ is not offered again after the user
            // opens it.
            PrefsUtil.setString(activity, "faq_offer_never", "true")
        }
        builder.setNegativeButton(R.string.dialog_later) { _, _ ->
            viewModel.logEvent(DialogButtonEvent("faq", "later"))
        }
        builder.setNeutralButton(R.string.dialog_never) { _, _ ->
            PrefsUtil.setString(activity, "faq_offer_never", "true")
            viewModel.logEvent(DialogButtonEvent("faq", "never"))

        }
        val dialog = builder.create()
        DialogUtils.show(dialog)
    }

    fun scheduleFaqPrompt() {
        // Any stored value, whether set by yes or never, stops scheduling for good.
        if (PrefsUtil.getString(activity, "faq_offer_never") != null) {
            return
        }
        val offerDate = PrefsUtil.getLong(activity, "faq_offered_date")
        // A negative stored date, or one more than a day old, allows a new offer: if it was
        // offered at 10:00, a call at 09:00 the next day is blocked (23 h) and one at 11:00 passes
        // (25 h).
        if (offerDate < 0 || Date().time - offerDate > MilliSecsInOneDay) {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val activity = activity
                    activity.runOnUiThread {
                        try {
                            showFaqDialog()
                            viewModel.logEvent(DialogShownEvent("faq"))
                        }
                        catch (e: Exception) {
                            viewModel.logError(DialogErrorEvent("faq", e))
                        }
                    }
                    // Written on the timer thread right after posting, so the next one-day window
                    // counts from when the task fired, not from when it was scheduled.
                    PrefsUtil.setLong(activity, "faq_offered_date", Date().time)
                }
            }, 25000)
        }
    }

    private fun showRateDialog() {
        viewModel.logEvent(DialogShownEvent("rate"))
        val builder = DialogUtils.createBuilder(activity, R.string.dialog_rate_title, R.string.dialog_rate_message)
        builder.setPositiveButton(R.string.dialog_yes) { _, _ ->
            activity.startActivity(EagleApp.playStoreIntent())
            PrefsUtil.setString(activity, "rate_offer_never", "true")
            viewModel.logEvent(DialogButtonEvent("rate", "yes"))
        }
        builder.setNegativeButton(R.string.dialog_later) { _, _ ->
            viewModel.logEvent(DialogButtonEvent("rate", "later"))
        }
        builder.setNeutralButton(R.string.dialog_never) { _, _ ->
            viewModel.logEvent(DialogButtonEvent("rate", "never"))
            PrefsUtil.setString(activity, "rate_offer_never", "true")
        }
        val dialog = builder.create()
        DialogUtils.show(dialog)
    }

    fun scheduleRatePrompt(screensOpened: Int) {
        if (PrefsUtil.getString(activity, "rate_offer_never") != null) {
            return
        }
        val offerDate = PrefsUtil.getLong(activity, "rate_offered_date")
        // Fewer than three opened screens never schedules: a value of 2 returns here, while 3 goes
        // on to the date check.
        if (screensOpened < 3) {
            return
        }
        if (offerDate < 0 || Date().time - offerDate > MilliSecsInOneDay) {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val activity = activity
                    activity.runOnUiThread { showRateDialog() }
                    PrefsUtil.setLong(activity, "rate_offered_date", Date().time)
                }
            }, 25000)
        }
    }

    companion object {
        /**
         * 1000 × 60 × 60 × 24 = 86,400,000 ms; the L suffix keeps the product a Long.
         */
        private const val MilliSecsInOneDay = 1000 * 60 * 60 * 24L
    }
}

/*
 * Sends app events to Firebase Analytics and exception events to Crashlytics, both clients created
 * lazily on first use. Regular events and warnings share one path: the event's runtime class name
 * becomes the event name, and its params map becomes a Bundle. The Bundle is built by chained
 * type-filtering helpers, each of which returns the same map. Exception events copy their typed
 * custom keys onto Crashlytics before the throwable is recorded.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tracking.AnalyticsInteractor
import tracking.events.LinkException
import tracking.events.SubscriptionFieldException

class FirebaseAnalyticsTracker(val context: Context) : AnalyticsInteractor {

    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun logEvent(analyticsEvent: SubscriptionFieldException) {
        // The event name comes from the runtime class's simple name, so renaming an event class
        // changes the name Firebase receives.
        analytics.logEvent(analyticsEvent.javaClass.simpleName, buildBundle(analyticsEvent.params))
    }

    override fun recordExceptionEvent(analyticsExceptionEvent: LinkException) {
        crashlytics
            .apply {
                // Only Int, Float, Double and String keys are copied, so Parcelable or other
                // values are dropped. The keys are set before recordException runs.
                analyticsExceptionEvent.customKeys.forEachInt(crashlytics::setCustomKey)
                    .forEachFloat(crashlytics::setCustomKey)
                    .forEachDouble(crashlytics::setCustomKey)
                    .forEachString(crashlytics::setCustomKey)
            }
            .recordException(analyticsExceptionEvent.throwable)
    }

    /**
     * For an event class named FooEvent, the logged name is "WarningFooEvent". The params go
     * through the same Bundle conversion as logEvent.
     */
    override fun logWarning(analyticsEvent: SubscriptionFieldException) {
        analytics.logEvent(
            "Warning${analyticsEvent.javaClass.simpleName}",
            buildBundle(analyticsEvent.params)
        )
    }

    /**
     * Each helper returns the receiver map through apply so the calls can chain. Entries of any
     * other type are skipped.
     */
    private fun Map<String, Any>.forEachInt(action: (String, Int) -> Unit) =
        apply { forEach { (key, value) -> if (value is Int) action(key, value) } }

    private fun Map<String, Any>.forEachFloat(action: (String, Float) -> Unit) =
        apply { forEach { (key, value) -> if (value is Float) action(key, value) } }

    private fun Map<String, Any>.forEachDouble(action: (String, Double) -> Unit) =
        apply { forEach { (key, value) -> if (value is Double) action(key, value) } }

    private fun Map<String, Any>.forEachString(action: (String, String) -> Unit) =
        apply { forEach { (key, value) -> if (value is String) action(key, value) } }

    private fun Map<String, Any>.forEachParcelable(action: (String, Parcelable) -> Unit) =
        apply { forEach { (key, value) -> if (value is Parcelable) action(key, value) } }

    /**
     * A boxed Int matches only the Int check, not Float or Double, so each value is put once.
     * Types outside these five, such as Long, never reach the Bundle.
     */
    private fun buildBundle(properties: Map<String, Any>) = Bundle().apply {
        properties.forEachInt(this::putInt)
            .forEachFloat(this::putFloat)
            .forEachDouble(this::putDouble)
            .forEachString(this::putString)
            .forEachParcelable(this::putParcelable)
    }
}

/*
 * Builds and posts Android notifications from a NotificationModel. show registers the model's
 * channel on API 26 and later, builds the notification, and posts it under the model's
 * notificationId; cancel removes it by that same id. Titles, body text and action titles pass
 * through the injected formatter before they are set. The NotificationManager is looked up once,
 * on first use, and shared by show and cancel.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import extensions.applyIfNotNull
import images.ImageUtilities
import listitems.NotificationHelper
import listitems.NotificationHelper.NotificationModel
import text.MessageFormatter

class NotificationPublisher(
    private val context: Context,
    private val printer: MessageFormatter
) : NotificationHelper {

    /**
     * Resolved on first access, not at construction, so if the service can't be obtained the first
     * show or cancel throws IllegalStateException.
     */
    private val notificationManager: NotificationManager by lazy {
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: error("can't obtain notifications manager")
    }

    override fun buildNotification(model: NotificationModel): Notification {
        // From API 26 the builder takes the channel id, and that channel has to exist before
        // posting, which show takes care of; older versions use the channel-less constructor.
        val builder =
            (if (SDK_INT >= O) Notification.Builder(context, model.channelId) else Notification.Builder(context))
                .setContentTitle(printer(model.contentTitle))
                .setSmallIcon(model.smallIconResId)
                .setOnlyAlertOnce(model.alertOnlyOnce)
                .applyIfNotNull(model.contentIntent) {
                    // FLAG_IMMUTABLE stops the receiving app from filling in or changing the
                    // wrapped intent, and API 31 and later require an explicit mutability flag.
                    setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE, null))
                }
                .applyIfNotNull(model.largeIconResId) { applyLargeIcon(it) }
                .applyIfNotNull(model.contentText) { setContentText(printer(it)) }

        model.actions.forEach {
            // Actions get no icon, only a formatted title, and the model's intent is passed as it
            // is, so it is already a PendingIntent.
            val action = Notification.Action.Builder(null, printer(it.title), it.intent).build()
            builder.addAction(action)
        }

        return builder.build()
    }

    /**
     * Registering an id that already exists doesn't add a second channel, so running this on every
     * show is harmless.
     */
    private fun createChannel(model: NotificationModel) {
        val notificationChannel = NotificationChannel(
            model.channelId, model.channelName, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * The channel is created before notify because on API 26 and later a notification whose
     * channel doesn't exist is not shown; posting an id that is already showing replaces that
     * notification.
     */
    override fun show(model: NotificationModel) {
        if (SDK_INT >= O) {
            createChannel(model)
        }

        val notification = buildNotification(model)
        notificationManager.notify(model.notificationId, notification)
    }

    /**
     * Matches only on notificationId, so the model must carry the id that show used.
     */
    override fun cancel(model: NotificationModel) = notificationManager.cancel(model.notificationId)

    /**
     * The resource is drawn into a bitmap before setting it; a missing drawable throws instead of
     * leaving the icon blank.
     */
    private fun Notification.Builder.applyLargeIcon(iconRes: Int): Notification.Builder {
        val drawable = ResourcesCompat.getDrawable(context.resources, iconRes, context.theme) ?: error("drawable not found")
        val bitmap = ImageUtilities.drawableToBitmap(drawable)
        return setLargeIcon(bitmap)
    }
}

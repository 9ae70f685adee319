/*
 * Defines building, showing and cancelling system notifications from one NotificationModel, which
 * bundles channel, notification id, title, optional text and intent, icons and actions.
 */
package listitems

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import text.Bitmap2

interface NotificationHelper {
    fun buildNotification(model: Model): Notification
    fun show(model: Model)
    fun cancel(model: Model)
    data class NotificationModel(
        val channelId: String,
        val channelName: String,
        val notificationId: Int,
        val contentTitle: Bitmap2,
        val contentText: Bitmap2?,
        val contentIntent: Intent?,
        val alertOnlyOnce: Boolean,
        val smallIconResId: Int,
        val largeIconResId: Int?,
        val actions: List<Action>
                ) {
        // Each Action pairs a title with the PendingIntent it carries; the actions list may be
        // empty.
        data class Action(
                val title: Bitmap2,
                val intent: PendingIntent
                         )
    }

    typealias Model = NotificationModel
}

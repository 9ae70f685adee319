/*
 * Gathers the resource ids the scan notification uses, grouped as icons and texts, so the
 * notification code refers to them by role rather than by R name.
 */
package notificationres

import com.lorletia.eaglesecurity_unlim.R

/** The scan notification's icons: the small one, and the large one by how grave the result is. */
object NotificationImportance {
    val DEFAULT = R.drawable.ic_notification_scan
    val LOW = R.drawable.ic_notification_low
    val HIGH = R.drawable.ic_notification_high
}

/** The scan notification's texts. */
object NotificationStrings {
    val PROBABILITY_HIGH = R.string.notification_probability_high
    val PROBABILITY_MEDIUM = R.string.notification_probability_medium
    val PROBABILITY_LOW = R.string.notification_probability_low
    val NOT_AVAILABLE = R.string.notification_not_available
    val CHECKED_COUNT = R.string.notification_checked_count
    val CHECKED_COUNT_OF_LIMIT = R.string.notification_checked_count_of_limit
    val STOP_SCAN = R.string.notification_stop_scan
    val STOP_SCAN_LIMIT_REACHED = R.string.notification_stop_scan_limit_reached
    val BUY_UNLIMITED = R.string.notification_buy_unlimited
}

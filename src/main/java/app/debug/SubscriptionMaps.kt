package app.debug

import android.telephony.SubscriptionInfo

/** One entry per subscription, keyed by [key] and its index ("subscription0", …), for error reports. */
fun List<SubscriptionInfo?>.toSubscriptionMap(key: String): Map<String, Any> =
    mapIndexed { index, info -> "$key$index" to info.toString() }.toMap()

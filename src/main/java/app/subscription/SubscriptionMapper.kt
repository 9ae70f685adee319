package app.subscription

import android.telephony.SubscriptionInfo
import app.debug.toSubscriptionMap

/**
 * Turns subscriptions into the context map of the subscription errors.
 */
public object SubscriptionMapper
{
    /**
     * Create a [String, Any] map for the given [list], keyed with "subscription".
     */
    public fun asMap(
        list: List<SubscriptionInfo?>
    ): Map<String, Any> = buildSubscriptionMap(list)

    // These keys are added after fieldName or linkId in the error contexts, so a clashing key
    // would replace them.
    private fun buildSubscriptionMap(
        list: List<SubscriptionInfo?>
    ): Map<String, Any> = list
        .toSubscriptionMap("subscription")
}

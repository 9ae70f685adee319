package app.subscription

import android.telephony.SubscriptionInfo
import app.errors.SubscriptionFieldException

/**
 * Error for the link [linkId], carrying the given [subscriptions] as context.
 */
public class LinkSubscriptionError(
    linkId: String,
    subscriptions: List<SubscriptionInfo?>
) : SubscriptionFieldException(
    context = mapOf("linkId" to linkId) +
        SubscriptionMapper.asMap(subscriptions)
)

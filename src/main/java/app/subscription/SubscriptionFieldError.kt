package app.subscription

import android.telephony.SubscriptionInfo
import app.errors.SubscriptionFieldException

/**
 * Error for the field [fieldName], carrying the given [subscriptions] as context.
 */
public class SubscriptionFieldError(
    fieldName: String,
    subscriptions: List<SubscriptionInfo?>
) : SubscriptionFieldException(
    context = mapOf("fieldName" to fieldName) +
        SubscriptionMapper.asMap(subscriptions),
)

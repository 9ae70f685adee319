/*
 * Exception that hands instanceId and methodName to SubscriptionFieldException as a map keyed by
 * those names.
 */
package rpc

import subscription.SubscriptionFieldException

class MethodCall (private val instanceId:String, private val methodName:String) : SubscriptionFieldException(mapOf("methodName" to methodName, "instanceId" to instanceId))

// Stand-in for Google Play services' com.google.android.gms.common.api.ApiException and
// ResolvableApiException (Play services are not on a test machine): a failed call's status code,
// and for a resolvable one the intent that lets the user fix it.
package com.google.android.gms.common.api

import android.app.PendingIntent

/**
 * Built from a code and a message, where Play services' ApiException takes a Status.
 */
open class ApiException(val statusCode: Int, message: String?) : Exception("$statusCode: $message")

class ResolvableApiException(statusCode: Int, message: String?, val resolution: PendingIntent) :
    ApiException(statusCode, message)

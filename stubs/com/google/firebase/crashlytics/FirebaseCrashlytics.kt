// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is
// not served): records the custom keys and exceptions it is given in the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val keys = linkedMapOf<String, Any>()

    /**
     * Only Int, Float, Double and String overloads; Crashlytics also takes Boolean and Long.
     */
    fun setCustomKey(key: String, value: Int) = setKey(key, value)
    fun setCustomKey(key: String, value: Float) = setKey(key, value)
    fun setCustomKey(key: String, value: Double) = setKey(key, value)
    fun setCustomKey(key: String, value: String) = setKey(key, value)

    private fun setKey(key: String, value: Any) {
        synchronized(keys) { keys[key] = value }
    }

    fun recordException(throwable: Throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal, keys ${synchronized(keys) { keys.toMap() }}", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}

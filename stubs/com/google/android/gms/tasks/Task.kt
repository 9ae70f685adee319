// Stand-in for Google Play services' com.google.android.gms.tasks.Task (Play services are not on a
// test machine): a result or a failure that is handed to listeners on the main thread.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<TResult> internal constructor() {

    private var complete = false
    private var result: TResult? = null
    private var exception: Exception? = null
    private val successListeners = mutableListOf<OnSuccessListener<in TResult>>()
    private val failureListeners = mutableListOf<OnFailureListener>()

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> = apply {
        synchronized(this) { successListeners += listener }
        if (complete) deliver()
    }

    /**
     * The activity is ignored: Play services drops the listener when that activity stops, but here
     * it stays until the result arrives.
     */
    fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TResult>) = addOnSuccessListener(listener)

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> = apply {
        synchronized(this) { failureListeners += listener }
        if (complete) deliver()
    }

    fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = addOnFailureListener(listener)

    internal fun setResult(value: TResult) = finish(value, null)

    internal fun setException(e: Exception) = finish(null, e)

    private fun finish(value: TResult?, e: Exception?) = apply {
        synchronized(this) { result = value; exception = e; complete = true }
        deliver()
    }

    private fun deliver() {
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) drain() else Handler(main).post { drain() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun drain() {
        val (onSuccess, onFailure) = synchronized(this) {
            (successListeners.toList() to failureListeners.toList()).also { successListeners.clear(); failureListeners.clear() }
        }
        val e = exception
        if (e == null) onSuccess.forEach { it.onSuccess(result as TResult) } else onFailure.forEach { it.onFailure(e) }
    }
}

/*
 * Stores values as Gson JSON strings in SharedPreferences under caller-given keys and reads them
 * back wrapped in Optional, so a key must be read with a Type matching what was put.
 */
package app.prefs

import android.content.SharedPreferences
import app.optional.Optional
import app.store2.KeyValueStore
import com.google.gson.Gson
import j8.b_2
import j8.r_2
import java.lang.reflect.Type

class SharedPrefsStore(private val preferences: SharedPreferences): KeyValueStore {

    private val gson = Gson()

    override fun <T> getOptional(key: String, type: Type): r_2<Optional<T>> {
        return r_2.create<Optional<T>> {
            val json = preferences.getString(key, null)
            // A key with no stored string emits Optional.empty() instead of being parsed.
            if (json == null) {
                it.onSuccess(Optional.empty())
            } else {
                // Gson parses the stored string into the caller's Type, which must match the shape
                // that put serialized.
                it.onSuccess(Optional.of(gson.fromJson(json, type)))
            }
        }
    }

    override fun <T> put(key: String, obj: T): b_2 {
        // apply() queues the write to disk asynchronously, so the action completes before
        // persistence, though in-process reads see the new value.
        return b_2.fromAction { preferences.edit().putString(key, gson.toJson(obj)).apply() }
    }
}

/*
 * Stores values by string key; casting a null value to Any throws.
 */
package app.di.core

import java.util.concurrent.ConcurrentHashMap

data class Properties(private val data: MutableMap<String, Any> = ConcurrentHashMap()) {
    fun <T> setProperty(key: String, value: T) {
        data[key] = value as Any
    }
}

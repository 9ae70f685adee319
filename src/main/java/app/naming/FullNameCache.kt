package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Cache of the JVM class names of [KClass]es.
 */
private val cache = ConcurrentHashMap<KClass<*>, String>()

/**
 * Get the cached full name or store it.
 *
 * @see [saveCache]
 */
public fun KClass<*>.getFullName(): String = cache[this] ?: saveCache()

/**
 * Store the JVM class name of this class in the cache and return it.
 *
 * @see [getFullName]
 */
public fun KClass<*>.saveCache(): String {
    // Two threads may both miss and store. Both write the same java.name, so the later write
    // changes nothing.
    val name = java.name
    cache[this] = name
    return name
}

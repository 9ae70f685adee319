package maps

/**
 * The mutable map of plain values that app/cell5's JSON codec reads stored fields into.
 */
typealias ObjectMap<K, V> = HashMap<K, V>

package extensions

/** Applies [block] with [value] when the value is there; otherwise the receiver stays as it is. */
inline fun <T, V : Any> T.applyIfNotNull(value: V?, block: T.(V) -> T): T = if (value != null) block(value) else this

package ext

/**
 * The receiver as [ifNonNull] returns it for a non-null [value] (a builder step that only some
 * models have), else the receiver unchanged.
 */
fun <T, V : Any> T.applyIfNotNull(value: V?, ifNonNull: (T, V) -> T): T =
    if (value != null) ifNonNull(this, value) else this

package app.optional

/**
 * Null maps to None, so an Of built here never holds null.
 */
fun <T> optionOf(value: T?): Optional<T> = if (value == null) Optional.None else Optional.Of(value)

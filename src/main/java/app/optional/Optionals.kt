package app.optional

/**
 * Null maps to None, so a Some built here never holds null.
 */
fun <T> T?.optionOf(): Optional<T> = if (this == null) Optional.None else Optional.Some(this)

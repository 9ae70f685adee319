package app.lists

/**
 * The extension form MarkListBuilder calls: an empty list for null, else the one element.
 */
fun <T : Any> T?.listOfNotNull(): List<T> = kotlin.collections.listOfNotNull(this)

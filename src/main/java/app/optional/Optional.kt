package app.optional

sealed class Optional<out T> {
    companion object {
        fun none(): None = None
        fun <T> some(value: T): Of<T> = Of(value)
    }

    object None : Optional<Nothing>()
    data class Of<T>(val item: T) : Optional<T>()

    /**
     * Of may hold null, so a null result does not prove None.
     */
    fun getOrNull(): T? = when (this) {
        None -> null
        is Of -> item
    }
}

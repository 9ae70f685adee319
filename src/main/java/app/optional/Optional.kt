package app.optional

sealed class Optional<out T> {
    companion object {
        fun empty(): None = None
        fun <T> of(value: T): Some<T> = Some(value)
    }

    object None : Optional<Nothing>()
    data class Some<T>(val value: T) : Optional<T>()

    /**
     * Some may hold null, so a null result does not prove None.
     */
    fun getOrNull(): T? = when (this) {
        None -> null
        is Some -> value
    }
}

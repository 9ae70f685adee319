package app.state

/**
 * One loading/data/error state of a data stream: data once it is there, the error that stopped
 * it, and whether a load is still running. The helpers in rx/ (DataStreams, ResultMapper,
 * rx/data/RxData) build and combine these.
 */
data class DataState<out T>(
    val data: T? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
)

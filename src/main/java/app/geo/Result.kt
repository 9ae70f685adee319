package app.geo

/**
 * Holds either a value or the throwable that ended the operation; Error fits any T.
 */
sealed class Result<out T> {

    /**
     * Successful result of data operation.
     * @param value data operation result value
     */
    data class Success<out T>(val value: T) : Result<T>()

    /**
     * Data operation failed result.
     * @param throwable cause of operation failure
     */
    data class Error(val throwable: Throwable) : Result<Nothing>()
}

package app.time

/**
 * A moment, in milliseconds since the epoch; a new one is the time it was made.
 */
data class Timestamp(val millis: Long = System.currentTimeMillis())

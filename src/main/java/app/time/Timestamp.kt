package app.time

/**
 * A moment, in milliseconds since the epoch; a new one is the time it was made.
 */
data class Timestamp(val millis: Long = System.currentTimeMillis())

/**
 * The name the location mapper gives the time of an update.
 */
typealias UpdateTime = Timestamp

/**
 * The name network data gives the time it was read.
 */
typealias CreationDate = Timestamp

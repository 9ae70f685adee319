/*
 * Closed set of unavailability reasons, each carrying an optional, nullable message.
 */
package app.location3

sealed class Unavailability {
    data class Misconfiguration(val message: String?) : Unavailability()
    data class Disabled(val message: String?) : Unavailability()
    data class Unknown(val message: String?) : Unavailability()
}

/*
 * Two-valued enum marking whether something is enabled or disabled.
 */
package app.location3

enum class Availability {
    Enabled,
    Disabled,
}

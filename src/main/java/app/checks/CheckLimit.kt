/*
 * Either no limit on checks, or a limit holding a check count.
 */
package app.checks

sealed class CheckLimit {
    object UnlimitedChecks : CheckLimit()
    data class LimitedChecks(val checksNumber: Int) : CheckLimit()
}

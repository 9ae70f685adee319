/*
 * Tracks how many cells were checked, with an optional cap on that count.
 */
package app.cell3

sealed class CheckLimit(){
    abstract val cellsCheckedCount: Int
    data class LimitedChecks(override val cellsCheckedCount: Int, val cellsChecksLimit: Int): CheckLimit()
    data class UnlimitedChecks(override val cellsCheckedCount: Int):CheckLimit()
}

/*
 * One snapshot of scan progress. As a data class it is changed by copy, and equal snapshots
 * compare equal.
 */
package app.scanprogress

import app.checks.CheckLimit

/**
 * What the progress screen shows: the checks (ok and failed), the probability and the stations
 * found against the check limit.
 */
data class ScanState(
    val checkedCellsNumber: Int,
    val failedChecksNumber: Int,
    val probabilityPercent: Int,
    val safeChecksNumber: Int,
    val isProbabilityKnown: Boolean,
    val probabilityLevel: ProbabilityLevel,
    val checksNumber: CheckLimit,
    val totalCellsNumber: Int,
) {
    /**
     * Declared order is Low, High, Medium, Unknown, so ordinal and compareTo do not follow the
     * level's size.
     */
    enum class ProbabilityLevel { Low, High, Medium, Unknown }
}

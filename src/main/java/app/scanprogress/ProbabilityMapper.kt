/*
 * Maps the mark check's probability level one to one onto ScanState's level, and because the when
 * is exhaustive, a new source level won't compile until it is mapped here.
 */
package app.scanprogress

import app.mark.check.Probability

fun toLevel(level: Probability.ProbabilityLevel): ScanState.ProbabilityLevel {
    return mapLevel(level)
}

private fun mapLevel(level: Probability.ProbabilityLevel): ScanState.ProbabilityLevel {
    return when (level) {
        Probability.ProbabilityLevel.Low -> ScanState.ProbabilityLevel.Low
        Probability.ProbabilityLevel.High -> ScanState.ProbabilityLevel.High
        Probability.ProbabilityLevel.Medium -> ScanState.ProbabilityLevel.Medium
        Probability.ProbabilityLevel.Unknown -> ScanState.ProbabilityLevel.Unknown
    }
}

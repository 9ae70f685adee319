/*
 * Scores a set of mark results by summing fixed points for each failed mark. The sum becomes the
 * percent, and the level is derived from it only when the CellId mark was actually checked.
 * isDefined is always false.
 */
package app.cellcheck

import app.mark.check.MarkResult
import app.mark.check.MarkType
import app.mark.check.Probability
import app.mark.check.Probability.ProbabilityLevel

internal class DefaultConfidenceCalculator : ConfidenceCalculator {

    override fun evaluate(markResults: List<MarkResult>): Probability {
        // Only Failed marks add points. If all six marks fail, the sum is 10+5+15+10+15+15 = 70.
        val markCapacity = markResults
            .filter { it.result == MarkResult.CheckStatus.Failed }
            .sumOf { it.mark.getToPoint() }

        // A missing CellId mark counts as unknown, the same as an Unchecked one.
        val hasCellId = markResults.find { it.mark == MarkType.CellId }?.let {
            it.result != MarkResult.CheckStatus.Unchecked
        } ?: false

        val confidenceLevel = markCapacity.toConfidenceLevel(hasCellId)

        return Probability(
            isDefined = false,
            percent = markCapacity,
            level = confidenceLevel,
        )
    }

    private fun MarkType.getToPoint(): Int {
        return when (this) {
            MarkType.NetworkType -> 10
            MarkType.Roaming -> 5
            MarkType.DistanceToCell -> 15
            MarkType.NetworkOperator -> 10
            MarkType.CellId -> 15
            MarkType.CellCount -> 15
        }
    }

    /**
     * Thresholds on the point sum: Roaming alone (5) gives Low, NetworkType plus Roaming (15)
     * gives Medium, and adding DistanceToCell (30) gives High.
     */
    private fun Int.toConfidenceLevel(isCallIdKnown: Boolean): ProbabilityLevel {

        if (!isCallIdKnown) {
            return ProbabilityLevel.Unknown
        }

        return when {
            this >= 25 -> ProbabilityLevel.High
            this >= 15 -> ProbabilityLevel.Medium
            else -> ProbabilityLevel.Low
        }
    }
}

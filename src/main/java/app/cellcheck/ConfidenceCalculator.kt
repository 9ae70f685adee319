/*
 * Contract for reducing a list of mark results to one Probability.
 */
package app.cellcheck

import app.mark.check.MarkResult
import app.mark.check.Probability

interface ConfidenceCalculator {

    fun evaluate(markResults: List<MarkResult>): Probability
}

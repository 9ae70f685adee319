/*
 * Turns one checker and its data into a MarkResult: Unchecked when the checker doesn't apply,
 * otherwise Passed or Failed. The output of collectData is attached in every case.
 */
package markcheck

import app.mark.check.MarkCheckerData
import app.mark.check.MarkResult
import app.mark.check.MarkResult.CheckStatus

internal class MarkCheckRunner {
    fun evaluate(markChecker: MarkChecker, markCheckerData: MarkCheckerData): MarkResult {
        val result = when {
            // Applicability is asked first, so isPassed, which throws through throwNotCheckable in
            // several checkers, runs only on applicable data.
            !markChecker.isApplicable(markCheckerData) -> CheckStatus.Unchecked
            markChecker.isPassed(markCheckerData) -> CheckStatus.Passed
            else -> CheckStatus.Failed
        }
        return MarkResult(markChecker.type, result, markChecker.collectData(markCheckerData))
    }
}

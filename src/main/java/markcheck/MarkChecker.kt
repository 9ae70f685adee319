/*
 * Contract for one mark: its type, whether it applies to the data, whether it passed, and data to
 * attach to the result.
 */
package markcheck

import app.mark.check.MarkCheckerData
import app.mark.check.MarkType

interface MarkChecker {
    val type: MarkType

    fun isApplicable(data: MarkCheckerData): Boolean
    fun isPassed(data: MarkCheckerData): Boolean
    fun collectData(data: MarkCheckerData): Any?
}

/*
 * Splits read results into values and errors for one RuleSet.
 */
package fields

import result.FieldResult
import rules.RuleSet

/**
 * Gathers read results into one set, in order: each success's field and each failure's error;
 * null results are skipped.
 */
object FieldCollector {
    /**
     * For example Success a, null, Failure e gives values [a] and errors [e].
     */
    fun collect(vararg results: FieldResult?): RuleSet = RuleSet(
        results.mapNotNull { (it as? FieldResult.Success)?.actual },
        results.mapNotNull { (it as? FieldResult.Failure)?.error },
    )
}

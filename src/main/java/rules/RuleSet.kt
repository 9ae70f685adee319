/*
 * Holds one read's fields and its field errors together; CellRule is FieldError under another
 * name.
 */
package rules

import cellfield.CellField
import result.FieldError

/**
 * The fields read from one cell or SIM, and the errors of the fields that could not be read
 * (keyed by field id). Callers also name it MetricGroup, CellMetrics and CellFields.
 */
data class RuleSet(val fields: List<CellField>, val rules: List<CellRule>)

typealias CellRule = FieldError

object RuleSets {
    /**
     * Nothing was read and nothing failed.
     */
    fun empty(): RuleSet = RuleSet(emptyList(), emptyList())
}

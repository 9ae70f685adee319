/*
 * Builds a MetricGroup, which is RuleSet under another name, from field results through
 * FieldCollector.
 */
package metric

import fields.FieldCollector
import result.FieldResult

typealias MetricGroup = rules.RuleSet

object MetricGroups {
    fun create(vararg results: FieldResult): MetricGroup = FieldCollector.collect(*results)
}

/*
 * Collects field results into CellMetrics, the same RuleSet type under another name.
 */
package metrics

import fields.FieldCollector
import result.FieldResult

typealias CellMetrics = rules.RuleSet

fun cellMetricsOf(vararg results: FieldResult): CellMetrics = FieldCollector.collect(*results)
